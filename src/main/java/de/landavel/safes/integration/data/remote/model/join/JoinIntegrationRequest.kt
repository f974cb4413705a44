/*
 * Request body for joining an integration; Gson writes agentId under the key agent_id, and
 * platform defaults to android.
 */
package de.landavel.safes.integration.data.remote.model.join

import com.google.gson.annotations.SerializedName

internal data class JoinIntegrationRequest(
    @SerializedName("agent_id")
    val agentId: String,
    val token: String,
    val platform: String = "android",
)
