/*
 * Request body for checking a phone reset code; Gson sends mobileNumber, callingCode and agentId
 * as mobile_number, dial_code and agent_id.
 */
package de.landavel.safes.authentication.data.remote.model.reset_password.opt_verification.mobile

import com.google.gson.annotations.SerializedName

data class MobileResetPasswordValidateCodeRequest(
    val code: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("dial_code")
    val callingCode: String,
    @SerializedName("agent_id")
    val agentId: String,
)
