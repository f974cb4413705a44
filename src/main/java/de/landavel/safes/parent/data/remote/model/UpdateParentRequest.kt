/*
 * Carries editable parent profile fields, each nullable; fullName is written under the "full_name"
 * JSON key.
 */
package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateParentRequest(
    val mobile: String?,
    @SerializedName("full_name") val fullName: String?,
    val email: String?,
    val avatar: String?,
    val address: String?,
)
