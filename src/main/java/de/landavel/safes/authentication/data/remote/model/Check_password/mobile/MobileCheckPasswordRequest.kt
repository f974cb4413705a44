package de.landavel.safes.authentication.data.remote.model.Check_password.mobile

import com.google.gson.annotations.SerializedName

// If you're using Gson, you can use the `@SerializedName` annotation to specify the key names
// provided by the api that don't match our names here


data class MobileCheckPasswordRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("dial_code")
    val callingCode: String,
    val password: String,
    @SerializedName("agent_id")
    val agentId: String,
    val platform: String = "android"
)
