/*
 * Records one named feature's availability on four platforms; every field is var, so instances can
 * change after construction.
 */
package de.landavel.safes.profile.domain.model.device_onboarding

data class DeviceFeatureAvailability(
    var name: String,
    var iosSafesConnect: DeviceFeaturePlatformTypes,
    var iosAppStore: DeviceFeaturePlatformTypes,
    var android: DeviceFeaturePlatformTypes,
    var windows: DeviceFeaturePlatformTypes
)
