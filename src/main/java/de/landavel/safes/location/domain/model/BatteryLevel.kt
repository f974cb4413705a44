/*
 * Sorts a battery percentage into Low, Half or Full, with Unknown for anything outside 0 to 100.
 */
package de.landavel.safes.location.domain.model

sealed class BatteryLevel private constructor(val value: Int) {
    object Full : BatteryLevel(100)
    object Half : BatteryLevel(50)
    object Low : BatteryLevel(20)
    object Unknown : BatteryLevel(-1)

    companion object {
        fun getBatteryLevel(level: Int): BatteryLevel {
            // Ranges are inclusive and contiguous: 20 is Low, 21 is Half, 51 is Full, while -5 or
            // 150 fall to Unknown.
            return when (level) {
                in 0..20 -> Low
                in 21..50 -> Half
                in 51..100 -> Full
                else -> Unknown
            }
        }
    }
}
