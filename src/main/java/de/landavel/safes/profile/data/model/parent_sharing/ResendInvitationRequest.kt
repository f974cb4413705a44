/*
 * Gson request body: the family id under "family_id", plus a nested member object holding email
 * and permission.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class ResendInvitationRequest(
    @SerializedName("family_id")
    val familyId: String,
    val member: Member
) {
    data class Member(
        val email: String,
        val permission: String
    )
}
