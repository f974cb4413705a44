/*
 * Models platform availability levels as singleton objects, each carrying its string form in type.
 */
package de.landavel.safes.profile.domain.model.device_onboarding

sealed class DeviceFeaturePlatformTypes(val type: String) {
    object AVAILABLE : DeviceFeaturePlatformTypes("AVAILABLE")
    object LIMITED : DeviceFeaturePlatformTypes("LIMITED")
    object UNAVAILABLE : DeviceFeaturePlatformTypes("UNAVAILABLE")
    object UNKNOWN : DeviceFeaturePlatformTypes("UNKNOWN")

    companion object {
        /**
         * Matches the exact, case-sensitive text, so any other input, such as "available" or an
         * empty string, yields UNKNOWN.
         */
        fun getDeviceFeaturePlatformTypes(value: String): DeviceFeaturePlatformTypes =
            when (value) {
                "LIMITED" -> LIMITED
                "UNAVAILABLE" -> UNAVAILABLE
                "AVAILABLE" -> AVAILABLE
                else -> UNKNOWN
            }
    }
}
