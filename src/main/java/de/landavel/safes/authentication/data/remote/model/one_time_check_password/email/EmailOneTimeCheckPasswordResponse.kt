/*
 * Gson-mapped response holding a message, a token, and ids read from the snake_case keys user_id
 * and device_id.
 */
package de.landavel.safes.authentication.data.remote.model.one_time_check_password.email

import com.google.gson.annotations.SerializedName

data class EmailOneTimeCheckPasswordResponse(
    val message: String,
    val token: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
)
