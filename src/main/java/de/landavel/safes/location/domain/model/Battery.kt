/*
 * Describes a battery as a coarse level bucket, an exact percentage and a charging flag.
 */
package de.landavel.safes.location.domain.model

data class Battery(
    val level: BatteryLevel,
    val percentage: Int,
    val isCharging: Boolean
) {
    companion object {
        /**
         * Default resolves 0 percent to Low, not Unknown.
         */
        val Default = Battery(
            level = BatteryLevel.getBatteryLevel(0),
            percentage = 0,
            isCharging = false,
        )
    }
}
