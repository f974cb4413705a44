/*
 * Shows one editable row per entry of dayLimits, followed by a button for switching to an
 * every-day rule. Each row's edits go back to the caller tagged with that row's Day, so the caller
 * owns all rule data. The only state kept here is which row was last tapped. Colors come from the
 * `it` value that AppColor passes into the lambda.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day

/**
 * Stateless apart from the row selection. Every callback receives the Day whose row produced the
 * event, along with the new switch state, time text or hour value.
 */
@Composable
fun SetRuleForCustomDays(
    dayLimits: List<Day>,
    isLoading: Boolean,
    onDaySwitchChanged: (day: Day, isOn: Boolean) -> Unit,
    onStartTimeChanged: (day: Day, timeInString: String) -> Unit,
    onEndTimeChanged: (day: Day, timeInString: String) -> Unit,
    onUsageLimitChanged: (day: Day, hour: Float) -> Unit,
    onSetRuleForEveryDayClicked: () -> Unit
) = AppColor {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // -1 matches no index, so no row starts out selected. remember keeps the value across
        // recompositions. It holds a position rather than a Day, so if dayLimits changes, the same
        // position stays selected.
        var selectedIndex: Int by remember { mutableStateOf(-1) }
        dayLimits.forEachIndexed { index: Int, day: Day ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(it.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The wrappers bind the current day. For example, a usage change of 2.5 in the
                // third row calls onUsageLimitChanged(dayLimits[2], 2.5f). A tap on a row makes it
                // the single selected row.
                DayItem(
                    onItemClicked = { selectedIndex = index },
                    dayLimit = day,
                    isLoading = isLoading,
                    onDaySwitchChanged = { isOn: Boolean -> onDaySwitchChanged(day, isOn) },
                    onStartTimeChanged = { time: String -> onStartTimeChanged(day, time) },
                    onEndTimeChanged = { time: String -> onEndTimeChanged(day, time) },
                    onUsageLimitChanged = { hour: Float -> onUsageLimitChanged(day, hour) },
                    isSelected = index == selectedIndex
                )
                // Dividers appear only between rows. Seven days give six dividers, and a single
                // day gives none.
                if (index != dayLimits.size - 1) {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth(), color = it.primaryShadow6, thickness = 1.dp
                    )
                }
            }
        }

        // The button is always shown after the rows, even when dayLimits is empty.
        SetRuleForEveryDayButton(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            onclick = onSetRuleForEveryDayClicked
        )
    }
}
