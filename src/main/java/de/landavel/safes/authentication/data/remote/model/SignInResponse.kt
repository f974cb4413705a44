/*
 * Gson model of a sign-in reply mapping user_id and device_id; only email is nullable.
 */
package de.landavel.safes.authentication.data.remote.model

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    val token: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("device_id")
    val deviceId: String,
    val email: String?,
    val role: String
)
