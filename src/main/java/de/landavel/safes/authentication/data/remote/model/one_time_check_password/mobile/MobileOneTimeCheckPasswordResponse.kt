/*
 * Gson-mapped response carrying a message, a token, user and device ids, and a pincode flag.
 */
package de.landavel.safes.authentication.data.remote.model.one_time_check_password.mobile

import com.google.gson.annotations.SerializedName

/**
 * hasPincode has no SerializedName, so Gson maps it from the JSON key hasPincode as written.
 */
data class MobileOneTimeCheckPasswordResponse(
    val message: String,
    val token: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
    val hasPincode: Boolean,
)
