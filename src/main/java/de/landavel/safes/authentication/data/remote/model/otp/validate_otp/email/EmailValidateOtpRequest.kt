/*
 * Gson body pairing a code with an email for validation; agentId is sent as agent_id, and platform
 * defaults to android.
 */
package de.landavel.safes.authentication.data.remote.model.otp.validate_otp.email

import com.google.gson.annotations.SerializedName

data class EmailValidateOtpRequest(
    val code: String,
    val email: String,
    @SerializedName("agent_id") val agentId: String,
    val platform: String = "android"
)
