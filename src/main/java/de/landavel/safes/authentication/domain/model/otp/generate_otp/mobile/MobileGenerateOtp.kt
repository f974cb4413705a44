/*
 * Immutable value pairing a message with a ttl, both held as plain Strings.
 */
package de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile

data class MobileGenerateOtp(
    val message: String,
    val ttl: String
)
