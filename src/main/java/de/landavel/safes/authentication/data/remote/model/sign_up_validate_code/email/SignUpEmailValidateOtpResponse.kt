/*
 * Holds the reply to an accepted email sign-up code: a message, a token, a user id and a device
 * id.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.email

import com.google.gson.annotations.SerializedName

data class SignUpEmailValidateOtpResponse(
    val message: String,
    val token: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("device_id")
    val deviceId: String
)
