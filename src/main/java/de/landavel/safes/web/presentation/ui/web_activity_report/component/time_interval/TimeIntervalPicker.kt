/*
 * Renders a rounded card where the user picks an interval by day, week or month, and reports that
 * interval only when they press apply. The header switches between the three types through integer
 * indices, and the picker below it follows the current type. Day choices and week or month
 * navigation go straight to the caller's callbacks. An effect rebuilds the start and end strings
 * whenever the selected type, day, week or month changes, and stores them in two remembered states
 * that the apply button reads at click time.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.web.R

/**
 * The selected day, week and month arrive as parameters, and every change leaves through a
 * callback, so the caller must pass the updated values back for the card to move on.
 */
@Composable
fun TimeIntervalPicker(
    modifier: Modifier = Modifier,
    options: TimeIntervalOptions = TimeIntervalOptions.default,
    onTimeIntervalChanged: (String, String) -> Unit,
    state: TimeIntervalTypeState = remember { TimeIntervalTypeState() },
    selectedType: TimeIntervalType,
    typeChanged: (TimeIntervalType) -> Unit,
    days: List<Pair<String, String>>,
    selectedDay: Pair<String, String>,
    selectedWeek: TimeInterval,
    selectedMonth: TimeInterval,
    onDaySelectionChanged: (Int) -> Unit,
    onPreviousWeek: () -> Unit,
    onPreviousMonth: () -> Unit,
    onNextWeek: () -> Unit,
    onNextMonth: () -> Unit,

) {
    // These are state holders rather than plain strings, so the remembered apply lambda, created
    // once, still reads the latest interval when clicked.
    val start = remember { mutableStateOf("") }
    val end = remember { mutableStateOf("") }
    // Resolve the start and end of the interval for the current type
    LaunchedEffect(selectedType, selectedDay, selectedWeek, selectedMonth) {
        // Hour uses the day pair's second element as both bounds, so a pair ("Mon", x) gives start
        // = end = x; week and month take their interval's own start and end.
        val (s, e) = when (state.type) {
            TimeIntervalType.Hour -> selectedDay.second to selectedDay.second
            TimeIntervalType.Week -> selectedWeek.start to selectedWeek.end
            TimeIntervalType.Month -> selectedMonth.start to selectedMonth.end
            else -> selectedDay.second to selectedDay.second
        }
        start.value = s
        end.value = e
    }
    AppColor { colors ->
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TimeIntervalHeader(
                titles = options.titles,
                access = options.access,
                type = when (state.type) {
                    // This index order must match the header titles and the reverse mapping below:
                    // Hour 0, Week 1, Month 2.
                    TimeIntervalType.Hour -> 0
                    TimeIntervalType.Week -> 1
                    TimeIntervalType.Month -> 2
                },
                onTypeChanged = remember(typeChanged) {
                    {
                        // Any index outside 0..2 falls back to Hour, so a header reporting 5
                        // selects Hour.
                        when (it) {
                            0 -> typeChanged(TimeIntervalType.Hour)
                            1 -> typeChanged(TimeIntervalType.Week)
                            2 -> typeChanged(TimeIntervalType.Month)
                            else -> typeChanged(TimeIntervalType.Hour)
                        }
                    }
                }
            )
            Divider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                color = colors.primaryShadow6
            )
            // The content switches on state.type, the same value the header index is built from,
            // so the header tab and the picker below it stay in step.
            when (state.type) {
                // indexOf compares whole pairs, so a selectedDay that is not in days gives an
                // index of -1.
                TimeIntervalType.Hour -> DayOfWeekPicker(
                    days = days.map { it.first },
                    selected = days.indexOf(selectedDay),
                    onDaySelectChanged = onDaySelectionChanged,
                )

                // The previous and next buttons only call back; the title and isLast change only
                // once the caller supplies a new selectedWeek.
                TimeIntervalType.Week -> WeekPicker(
                    isLast = selectedWeek.isLast,
                    title = selectedWeek.title,
                    onPreviousWeek = onPreviousWeek,
                    onNextWeek = onNextWeek
                )

                TimeIntervalType.Month -> MonthPicker(
                    isLast = selectedMonth.isLast,
                    title = selectedMonth.title,
                    onPreviousMonth = onPreviousMonth,
                    onNextMonth = onNextMonth
                )
            }
            // Switching type or moving between weeks never calls onTimeIntervalChanged; the
            // interval is reported only here, using the latest start and end the effect stored.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                textId = R.string.apply,
                type = BaseButtonType.Primary,
                onClick = remember(onTimeIntervalChanged, start, end) {
                    { onTimeIntervalChanged(start.value, end.value) }
                }
            )
        }
    }
}
