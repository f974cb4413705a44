/*
 * Describes a student with nested device entries; Gson maps _id, first_name and last_name onto the
 * Kotlin property names.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class StudentResponse(
    @SerializedName("_id")
    val studentId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val avatar: String?,
    val devices: List<StudentDeviceResponse>
)
