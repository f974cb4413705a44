/*
 * Value object pairing a message with a ttl, both raw strings, compared by value.
 */
package de.landavel.safes.authentication.domain.model.otp.resend_otp.email

data class EmailResendOtp(
    val message: String,
    val ttl: String
)
