/*
 * Request body for checking an emailed reset code; Gson sends agentId under the JSON key agent_id.
 */
package de.landavel.safes.authentication.data.remote.model.reset_password.opt_verification.email

import com.google.gson.annotations.SerializedName

data class EmailResetPasswordValidateCodeRequest(
    val code: String,
    val email: String,
    @SerializedName("agent_id")
    val agentId: String,
)
