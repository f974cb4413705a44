/*
 * Membership entry whose "user_id" field parses as a nested object, not a bare id string.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class FamilyMembersResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("user_id") val userId: FamilyMemberUserIdResponse,
    val permission: String
)
