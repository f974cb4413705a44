/*
 * Value object pairing a message with a token, both strings, compared by value.
 */
package de.landavel.safes.authentication.domain.model.otp.validate_otp.email

data class EmailValidateOtp(
    val message: String,
    val token: String
)
