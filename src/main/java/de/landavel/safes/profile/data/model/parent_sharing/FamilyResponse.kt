/*
 * Family as returned by the server, with children and members parsed into nested lists and "_id"
 * becoming familyId.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class FamilyResponse(
    @SerializedName("_id") val familyId: String,
    val name: String,
    val owner: String,
    val children: List<FamilyChildrenResponse>,
    val permission: String,
    val members: List<FamilyMembersResponse>
)
