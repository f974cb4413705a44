/*
 * Response to the join request; Gson reads user_id and device_id, both nullable, while token is
 * declared non-null.
 */
package de.landavel.safes.integration.data.remote.model.join

import com.google.gson.annotations.SerializedName

internal data class JoinIntegrationResponse(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("device_id")
    val deviceId: String?,
    val token: String,
)
