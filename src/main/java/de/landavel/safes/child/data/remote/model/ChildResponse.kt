/*
 * Gson model of a child together with its devices, each parsed as ChildDeviceResponse; avatar may
 * be null.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildResponse(
    @SerializedName("_id") val childId: String,
    val name: String,
    val birthday: String,
    val gender: String,
    val avatar: String?,
    @SerializedName("is_block") val isBlocked: Boolean,
    val devices: List<ChildDeviceResponse>,
    val student: Boolean? = false
)
