/*
 * Gson body whose authToken is serialized as id_token, with platform defaulting to android.
 */
package de.landavel.safes.authentication.data.remote.model

import com.google.gson.annotations.SerializedName

data class GoogleSignInRequest(
    @SerializedName("agent_id")
    val agentId: String,
    @SerializedName("id_token")
    val authToken: String,
    val platform: String = "android"
)
