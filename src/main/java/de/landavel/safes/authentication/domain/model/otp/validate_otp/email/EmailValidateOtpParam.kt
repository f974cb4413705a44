/*
 * Value object pairing a code with an email; both fields must be given.
 */
package de.landavel.safes.authentication.domain.model.otp.validate_otp.email

data class EmailValidateOtpParam(
    val code: String,
    val email: String
)
