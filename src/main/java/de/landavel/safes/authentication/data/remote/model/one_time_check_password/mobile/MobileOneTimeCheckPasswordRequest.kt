/*
 * Gson request body pairing a mobile number and its dial code with a verification code and an
 * agent id.
 */
package de.landavel.safes.authentication.data.remote.model.one_time_check_password.mobile

import com.google.gson.annotations.SerializedName

/**
 * callingCode is written under the key dial_code, and platform defaults to "android".
 */
data class MobileOneTimeCheckPasswordRequest(
    @SerializedName("mobile_number") val mobileNumber: String,
    @SerializedName("dial_code") val callingCode: String,
    @SerializedName("verification_code") val code: String,
    @SerializedName("agent_id") val agentId: String,
    val platform: String = "android"
)
