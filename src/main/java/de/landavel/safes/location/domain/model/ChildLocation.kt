/*
 * Holds one reported position of a device together with preformatted date and time strings,
 * accuracy, address, device name and battery state.
 */
package de.landavel.safes.location.domain.model

import de.landavel.safes.location.presentation.util.MapUtil

data class ChildLocation(
    val latitude: Double,
    val longitude: Double,
    val date: String,
    val time: String,
    val relativeTime: String,
    val accuracy: Int,
    val address: String,
    val deviceName: String,
    val battery: Battery
) {
    companion object {
        /**
         * Default centres on MapUtil.defaultLocation with empty strings, deviceName Unknown and
         * battery level Unknown, unlike Battery.Default, whose level resolves to Low.
         */
        val Default: ChildLocation = ChildLocation(
            latitude = MapUtil.defaultLocation.latitude,
            longitude = MapUtil.defaultLocation.longitude,
            date = "",
            time = "",
            relativeTime = "",
            accuracy = 0,
            address = "",
            deviceName = "Unknown",
            battery = Battery(
                level = BatteryLevel.Unknown,
                percentage = 0,
                isCharging = false,
            )
        )
    }
}
