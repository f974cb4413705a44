/*
 * Models one weekday's screen-time limit and builds a full week of such rules from a single set of
 * times. Each ScreenDayLimitRule carries raw start and end strings and their display-formatted
 * forms, a duration, an activation state and a float range, and the companion's everyDay copies
 * one set of these values into seven instances. Since startTime, endTime, activeState and range
 * are var, callers can edit one day after the week is built without touching the others.
 */
package de.landavel.safes.smart_screen.domain.model

import androidx.annotation.StringRes
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay
import kotlin.ranges.ClosedFloatingPointRange

data class ScreenDayLimitRule(
    val weekDay: WeekDay,
    @StringRes val dayId: Int,
    val formattedStartTime: String,
    val formattedEndTime: String,
    val formattedDuration: String,
    var startTime: String,
    var endTime: String,
    val duration: Int,
    var activeState: RuleState,
    var range: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    companion object {
        /**
         * Returns a new seven-element list ordered Saturday through Friday, and every rule gets
         * identical times, duration, formatted text and range. Activation is not uniform: Sunday
         * and Tuesday start Deactivated and the other five start Activated, so for example the
         * element at index 1 is Sunday and inactive. Each call creates fresh instances, so
         * mutating a rule from one call does not affect the list from another call. The range
         * argument is shared by reference, but ClosedFloatingPointRange itself is immutable.
         */
        fun everyDay(
            startTime: String, endTime: String, duration: Int,
            formattedStartTime: String, formattedEndTime: String, formattedDuration: String,
            range: ClosedFloatingPointRange<Float>,
        ) = listOf(
            ScreenDayLimitRule(
                weekDay = WeekDay.Saturday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Activated,
                dayId = R.string.saturday,
                range = range,
            ),
            ScreenDayLimitRule(
                weekDay = WeekDay.Sunday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Deactivated,
                dayId = R.string.sunday,
                range = range,
            ),
            ScreenDayLimitRule(
                weekDay = WeekDay.Monday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Activated,
                dayId = R.string.monday,
                range = range,
            ),
            ScreenDayLimitRule(
                weekDay = WeekDay.Tuesday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Deactivated,
                dayId = R.string.tuesday,
                range = range,
            ),
            ScreenDayLimitRule(
                weekDay = WeekDay.Wednesday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Activated,
                dayId = R.string.wednesday,
                range = range,
            ),
            ScreenDayLimitRule(
                weekDay = WeekDay.Thursday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Activated,
                dayId = R.string.thursday,
                range = range,
            ),
            ScreenDayLimitRule(
                weekDay = WeekDay.Friday,
                formattedStartTime = formattedStartTime,
                formattedEndTime = formattedEndTime,
                formattedDuration = formattedDuration,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                activeState = RuleState.Activated,
                dayId = R.string.friday,
                range = range,
            ),
        )
    }
}
