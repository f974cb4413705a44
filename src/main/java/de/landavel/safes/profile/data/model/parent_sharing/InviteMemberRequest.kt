/*
 * Invite body made of a family id and a nested member object carrying the invitee's email and
 * permission.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class InviteMemberRequest(
    @SerializedName("family_id") val familyId: String,
    val member: Member
) {
    data class Member(val email: String, val permission: String)
}
