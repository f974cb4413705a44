/*
 * Body for removing a member, where Gson writes the two ids as "family_id" and "member_id".
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class DeleteMemberRequest(
    @SerializedName("family_id") val familyId: String,
    @SerializedName("member_id") val memberId: String
)
