/*
 * Gson model of a family and its pending users, mapping the snake_case JSON keys onto camelCase
 * properties.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class PendingUserResponse(
    @SerializedName("family_name")
    val familyName: String,
    @SerializedName("family_id")
    val familyId: String,
    @SerializedName("pending_users")
    val pendingUsers: List<PendingUserItemResponse>
)
