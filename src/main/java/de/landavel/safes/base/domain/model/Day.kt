/*
 * Maps a zero-based index to seven day objects, starting the week at Saturday (0) and ending it at
 * Friday (6).
 */
package de.landavel.safes.base.domain.model

sealed class Day(val index: Int) {
    companion object {
        /**
         * A null or out-of-range index falls back to Saturday, so getDay(7) and getDay(null) both
         * give Saturday.
         */
        fun getDay(index: Int?): Day {
            return when (index) {
                0 -> Saturday
                1 -> Sunday
                2 -> Monday
                3 -> Tuesday
                4 -> Wednesday
                5 -> Thursday
                6 -> Friday
                else -> Saturday
            }
        }
    }

    object Saturday : Day(0)
    object Sunday : Day(1)
    object Monday : Day(2)
    object Tuesday : Day(3)
    object Wednesday : Day(4)
    object Thursday : Day(5)
    object Friday : Day(6)
}
