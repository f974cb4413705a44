/*
 * Response that Gson fills from the keys message and token, the same shape as the email response.
 */
package de.landavel.safes.authentication.data.remote.model.otp.validate_otp.mobile

data class MobileValidateOtpResponse(
    val message: String,
    val token: String
)
