/*
 * Renders a rounded card where the user picks a report interval as a day, a week or a month, then
 * confirms it with an apply button. The caller owns the selection. Taps on the header tabs, the
 * day list and the previous/next arrows are only forwarded through the callbacks, and the new
 * values come back as parameters. A launched effect turns the current selection into a start and
 * end string pair kept in remembered state. The apply button passes that pair to
 * onTimeIntervalChanged.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType.Hour
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType.Month
import de.landavel.safes.base.presentation.ui.component.TimeIntervalType.Week
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.safe_search.R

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
    // Start and end are remembered across recompositions, so the apply button reports the pair the
    // effect last computed rather than one worked out at click time.
    var start by remember { mutableStateOf("") }
    var end by remember { mutableStateOf("") }
    // Keeps the interval that "apply" reports in sync with the current selection
    LaunchedEffect(selectedType, selectedDay, selectedWeek, selectedMonth) {
        // The branch reads state.type, while the effect restarts only when one of its keys
        // changes, so a change to state.type alone does not rerun this block. For a day, start and
        // end are the same value: the second element of selectedDay.
        val result = when (state.type) {
            Hour -> Pair(selectedDay.second, selectedDay.second)
            Week -> Pair(selectedWeek.start, selectedWeek.end)
            Month -> Pair(selectedMonth.start, selectedMonth.end)
            else -> Pair(selectedDay.second, selectedDay.second)
        }
        start = result.first
        end = result.second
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
            // This maps the type to its header tab position. The header callback below inverts the
            // mapping, so tapping tab 1 gives Week, and any index outside 0 to 2 falls back to
            // Hour.
            val index = when (state.type) {
                Hour -> 0
                Week -> 1
                Month -> 2
            }
            TimeIntervalHeader(options.titles, options.access, index) { index ->
                typeChanged.invoke(
                    when (index) {
                        0 -> Hour
                        1 -> Week
                        2 -> Month
                        else -> Hour
                    }
                )
            }
            Divider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                color = colors.primaryShadow6,
            )

            when (state.type) {
                // The day picker shows only the first element of each pair. Its selected index
                // comes from List.indexOf, so a selectedDay that is not in days gives -1.
                Hour -> DayOfWeekPicker(
                    days = days.map { (name, _) -> name },
                    selected = days.indexOf(selectedDay),
                ) { onDaySelectionChanged(it) }

                // The week and month pickers only show the interval's title and isLast flag and
                // forward arrow taps. Moving to another interval is left to the caller, which
                // passes a new one back in.
                Week -> WeekPicker(
                    title = selectedWeek.title,
                    isLast = selectedWeek.isLast,
                    onPreviousWeek = onPreviousWeek,
                    onNextWeek = onNextWeek
                )

                Month -> MonthPicker(
                    title = selectedMonth.title,
                    isLast = selectedMonth.isLast,
                    onPreviousMonth = onPreviousMonth,
                    onNextMonth = onNextMonth)

                else -> {}
            }

            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                textId = R.string.apply,
                type = BaseButtonType.Primary,
            ) {
                // This sends the pair stored by the effect, so confirming reports the selection
                // the effect last processed.
                onTimeIntervalChanged.invoke(start, end)
            }
        }
    }
}
