/*
 * Gson sign-up body; platform defaults to android, so named-argument callers can omit it.
 */
package de.landavel.safes.authentication.data.remote.model

import com.google.gson.annotations.SerializedName

data class SignUpData(
    @SerializedName("agent_id")
    val agentId: String,
    val email: String,
    val platform: String = "android",
    val country: String,
    val currency: String,
    val password: String
)
