/*
 * A per-weekday schedule input: start and end time strings, a duration string and an enabled flag.
 * The companion builds a full week from one shared set of values.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class DayParam(
    val day: WeekDay,
    val startTime: String,
    val endTime: String,
    val duration: String,
    val enabled: Boolean
) {
    companion object {
        /**
         * Returns seven entries ordered Saturday, Sunday, Monday to Friday, all carrying the same
         * times, duration and enabled flag, so index 0 is Saturday.
         */
        fun setForEveryDay(
            startTime: String,
            endTime: String,
            duration: String,
            enabled: Boolean
        ) = listOf(
            DayParam(
                day = WeekDay.Saturday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            ),
            DayParam(
                day = WeekDay.Sunday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            ),
            DayParam(
                day = WeekDay.Monday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            ),
            DayParam(
                day = WeekDay.Tuesday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            ),
            DayParam(
                day = WeekDay.Wednesday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            ),
            DayParam(
                day = WeekDay.Thursday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            ),
            DayParam(
                day = WeekDay.Friday,
                startTime = startTime,
                endTime = endTime,
                duration = duration,
                enabled = enabled
            )
        )
    }
}
