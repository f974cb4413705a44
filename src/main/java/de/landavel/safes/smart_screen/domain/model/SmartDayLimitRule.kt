/*
 * Models one weekday's limit inside a rule and provides a factory that builds a full week. All
 * seven entries share the same duration and the same formatted label. Only the weekday, its label
 * resource and the active flag differ from one entry to the next.
 */
package de.landavel.safes.smart_screen.domain.model

import androidx.annotation.StringRes
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay

data class SmartDayLimitRule(
    val weekDay: WeekDay,
    @StringRes val dayId: Int,
    var formattedDuration: String,
    var duration: Int,
    var activeState: RuleState
) {
    companion object {
        /**
         * Returns seven entries in order, Saturday through Friday. Saturday, Monday, Wednesday,
         * Thursday and Friday are Activated, while Sunday and Tuesday are Deactivated. The last
         * argument is passed positionally after named ones, which Kotlin allows only because each
         * named argument sits at its declared position. Reordering the parameters would break
         * these calls.
         */
        fun everyDay(
            duration: Int,
            formattedDuration: String
        ) = listOf(
            SmartDayLimitRule(
                WeekDay.Saturday,
                R.string.saturday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Activated
            ),
            SmartDayLimitRule(
                WeekDay.Sunday,
                R.string.sunday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Deactivated
            ),
            SmartDayLimitRule(
                WeekDay.Monday,
                R.string.monday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Activated
            ),
            SmartDayLimitRule(
                WeekDay.Tuesday,
                R.string.tuesday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Deactivated
            ),
            SmartDayLimitRule(
                WeekDay.Wednesday,
                R.string.wednesday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Activated
            ),
            SmartDayLimitRule(
                WeekDay.Thursday,
                R.string.thursday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Activated
            ),
            SmartDayLimitRule(
                WeekDay.Friday,
                R.string.friday,
                formattedDuration = formattedDuration,
                duration = duration,
                RuleState.Activated
            ),
        )
    }
}
