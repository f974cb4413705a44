/*
 * Models the device onboarding payload, which has a list of feature availability entries and a
 * download link for each platform, all read by Gson.
 */
package de.landavel.safes.profile.data.model.device_onboarding

import com.google.gson.annotations.SerializedName

/**
 * Each element of features is read as a DeviceFeatureAvailabilityResponse. Gson matches features
 * by its property name, and every link property is matched through its snake_case key.
 */
data class DeviceOnboardingResponse(
    val features: List<DeviceFeatureAvailabilityResponse>,
    @SerializedName("ios_download_link")
    val iosDownloadLink: String,
    @SerializedName("windows_download_link")
    val windowsDownloadLink: String,
    @SerializedName("android_download_link")
    val androidDownloadLink: String,
    @SerializedName("macos_download_link")
    val macDownloadLink: String,
    @SerializedName("safesconnect_windows_download_link")
    val safesConnectWindowsDownloadLink: String,
    @SerializedName("safesconnect_macos_download_link")
    val safesConnectMacOsDownloadLink: String
)
