/*
 * Response body that returns a message and a token string, both matched by name.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.validate_otp

data class ValidatePinCodeOtpResponse(
    val message: String,
    val token: String
)
