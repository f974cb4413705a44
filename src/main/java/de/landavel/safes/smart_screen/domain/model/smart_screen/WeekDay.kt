/*
 * Models the seven weekdays as singleton cases and maps each one to and from its lowercase English
 * name, with a fallback for names that match no case.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

sealed class WeekDay {

    object Friday : WeekDay()

    object Monday : WeekDay()

    object Saturday : WeekDay()

    object Sunday : WeekDay()

    object Thursday : WeekDay()

    object Tuesday : WeekDay()

    object Wednesday : WeekDay()

    companion object {
        /**
         * Exhaustive over the sealed cases, so a new day without a branch will not compile.
         */
        fun getDayName(weekDay: WeekDay): String = when (weekDay) {
            Friday -> "friday"
            Monday -> "monday"
            Saturday -> "saturday"
            Sunday -> "sunday"
            Thursday -> "thursday"
            Tuesday -> "tuesday"
            Wednesday -> "wednesday"
        }

        /**
         * Any unmatched name, such as "Monday" with a capital, yields Friday.
         */
        fun getDayType(name: String): WeekDay = when (name) {
            "friday" -> Friday
            "monday" -> Monday
            "saturday" -> Saturday
            "sunday" -> Sunday
            "thursday" -> Thursday
            "tuesday" -> Tuesday
            "wednesday" -> Wednesday
            else -> Friday
        }
    }
}
