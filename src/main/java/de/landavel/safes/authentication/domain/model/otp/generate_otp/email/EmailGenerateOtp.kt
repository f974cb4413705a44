/*
 * Immutable value pairing a message with a ttl, kept as text, not a number.
 */
package de.landavel.safes.authentication.domain.model.otp.generate_otp.email

data class EmailGenerateOtp(
    val message: String,
    val ttl: String
)
