/*
 * Request body for checking a sign-up mobile OTP; Gson sends fields under snake_case keys where
 * annotated.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.mobile

import com.google.gson.annotations.SerializedName

/**
 * The callingCode field goes out as dial_code, and platform is always android unless the caller
 * passes another value.
 */
data class SignUpMobileValidateOtpRequest(
    val code: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("dial_code")
    val callingCode: String,
    @SerializedName("agent_id")
    val agentId: String,
    @SerializedName("email")
    val optionalEmail: String?,
    val platform: String = "android",
)
