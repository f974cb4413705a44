/*
 * Data class pairing a message string with a token string, both compared by value.
 */
package de.landavel.safes.authentication.domain.model.pin_code.validate_otp

data class ValidatePinCodeOtp(val message: String, val token: String)
