/*
 * Body naming a pending invitation to drop by its family, email and permission.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class DeletePendingUserRequest(
    @SerializedName("family_id") val familyId: String,
    val email: String,
    val permission: String
)
