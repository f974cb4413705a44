/*
 * Gson body pairing a code with a phone number; callingCode is sent as dial_code, mobileNumber as
 * mobile_number, agentId as agent_id, and platform defaults to android.
 */
package de.landavel.safes.authentication.data.remote.model.otp.validate_otp.mobile

import com.google.gson.annotations.SerializedName

data class MobileValidateOtpRequest(
    val code: String,
    @SerializedName("mobile_number") val mobileNumber: String,
    @SerializedName("dial_code") val callingCode: String,
    @SerializedName("agent_id") val agentId: String,
    val platform: String = "android"
)
