/*
 * Request body with code and type strings, sent under their own property names.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.validate_otp

data class ValidatePinCodeOtpRequest(
    val code: String,
    val type: String
)
