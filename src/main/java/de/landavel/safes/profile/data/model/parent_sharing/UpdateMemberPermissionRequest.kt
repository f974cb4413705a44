/*
 * Gson request body carrying the family and member ids under snake_case keys, with permission as a
 * plain string.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class UpdateMemberPermissionRequest(
    @SerializedName("family_id")
    val familyId: String,
    @SerializedName("member_id")
    val memberId: String,
    val permission: String,
)
