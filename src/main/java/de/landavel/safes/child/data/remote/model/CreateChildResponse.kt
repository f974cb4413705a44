/*
 * Server reply after creating a child, reading id from "_id" and isDefault from "is_default".
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateChildResponse(
    @SerializedName("_id") val id: String,
    val name: String,
    val gender: String,
    @SerializedName("is_default") val isDefault: Boolean,
    val avatar: String?,
    val birthday: String
)
