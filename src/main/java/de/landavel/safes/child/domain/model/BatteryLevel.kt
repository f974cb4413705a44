/*
 * Sorts a raw battery percentage into four levels, each with a representative value.
 */
package de.landavel.safes.child.domain.model

sealed class BatteryLevel(val value: Int) {
    object Unknown : BatteryLevel(-1)
    object Low : BatteryLevel(20)
    object Half : BatteryLevel(50)
    object Full : BatteryLevel(100)

    companion object {
        /**
         * For example, 20 gives Low, 21 gives Half and 100 gives Full, while negative values and
         * values above 100 give Unknown.
         */
        fun getBatteryLevel(level: Int) = when (level) {
            in 0..<21 -> Low
            in 21..<51 -> Half
            in 51..<101 -> Full
            else -> Unknown
        }
    }
}
