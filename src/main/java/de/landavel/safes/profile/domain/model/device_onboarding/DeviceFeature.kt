/*
 * Groups per-feature platform availability with download links for each platform and for the
 * Windows and macOS connect clients.
 */
package de.landavel.safes.profile.domain.model.device_onboarding

data class DeviceFeature(
    val features: List<DeviceFeatureAvailability>,
    val iosDownloadLink: String,
    val windowsDownloadLink: String,
    val androidDownloadLink: String,
    val macDownloadLink: String,
    val safesConnectWindowsDownloadLink: String,
    val safesConnectMacOsDownloadLink: String
)
