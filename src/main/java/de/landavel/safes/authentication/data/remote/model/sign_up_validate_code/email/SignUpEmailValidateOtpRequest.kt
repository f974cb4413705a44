/*
 * Holds the body that submits an emailed sign-up code, together with agent, country, time zone and
 * optional mobile details.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.email

import com.google.gson.annotations.SerializedName

/**
 * Callers may leave out platform, which defaults to "android"; the mobile number and dial code may
 * be null.
 */
data class SignUpEmailValidateOtpRequest(
    val code: String,
    val email: String,
    @SerializedName("agent_id")
    val agentId: String,
    val country: String,
    @SerializedName("mobile_number")
    val optionalMobileNumber: String?,
    @SerializedName("dial_code")
    val optionalCallingCode: String?,
    val platform: String = "android",
    @SerializedName("time_zone")
    val timeZoneId: String
)
