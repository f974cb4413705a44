package de.landavel.safes.authentication.data.remote.model.Check_password.email

import com.google.gson.annotations.SerializedName

// If you're using Gson, you can use the `@SerializedName` annotation to specify the key names
// provided by the api that don't match our names here

data class EmailCheckPasswordResponse(
    val message: String,
    val token: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("device_id")
    val deviceId: String,
    val platform: String = "android"
)
