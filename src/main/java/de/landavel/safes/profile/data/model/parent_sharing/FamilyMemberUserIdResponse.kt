/*
 * Nested user reference inside a family member, holding its "_id" and email.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class FamilyMemberUserIdResponse(
    @SerializedName("_id") val id: String,
    val email: String
)
