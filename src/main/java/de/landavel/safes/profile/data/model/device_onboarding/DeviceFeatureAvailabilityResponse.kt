/*
 * Holds one feature's availability for each platform, as Gson reads it from JSON.
 */
package de.landavel.safes.profile.data.model.device_onboarding

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys ios_safes_connect and ios_appstore, while name, android and windows match
 * their property names.
 */
data class DeviceFeatureAvailabilityResponse(
    var name: String,
    @SerializedName("ios_safes_connect")
    var iosSafesConnect: String,
    @SerializedName("ios_appstore")
    var iosAppStore: String,
    var android: String,
    var windows: String
)
