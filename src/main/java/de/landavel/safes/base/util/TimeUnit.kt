/*
 * Names three time units and builds count labels such as "2 hours" or "1 minute".
 */
package de.landavel.safes.base.util

sealed class TimeUnit {
    object Hour : TimeUnit()
    object Minute : TimeUnit()
    object Second : TimeUnit()

    companion object {
        fun formattedUnit(value: Int, u: TimeUnit): String {
            // Only values above one take the plural, so 2 gives "2 hours" and 1 gives "1 hour".
            val plural = value > 1
            return "$value ${if (plural) pluralUnitName(u) else singularUnitName(u)}"
        }

        private fun pluralUnitName(unit: TimeUnit) =
            when (unit) {
                Hour -> "hours"
                Minute -> "minutes"
                Second -> "seconds"
            }

        private fun singularUnitName(unit: TimeUnit) =
            when (unit) {
                Hour -> "hour"
                Minute -> "minute"
                Second -> "second"
            }
    }
}
