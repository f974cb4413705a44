/*
 * Reply to a sign-up mobile OTP check, which Gson reads from snake_case keys.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.mobile

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key leaves that field null.
 */
data class SignUpMobileValidateOtpResponse(
    val message: String,
    val token: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("device_id")
    val deviceId: String,
)
