/*
 * Gson request body pairing an email address with a verification code and an agent id.
 */
package de.landavel.safes.authentication.data.remote.model.one_time_check_password.email

import com.google.gson.annotations.SerializedName

/**
 * platform defaults to "android" unless a caller passes another value.
 */
data class EmailOneTimeCheckPasswordRequest(
    val email: String,
    @SerializedName("verification_code") val code: String,
    @SerializedName("agent_id") val agentId: String,
    val platform: String = "android"
)
