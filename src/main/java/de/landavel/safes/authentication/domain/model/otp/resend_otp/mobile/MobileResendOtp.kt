/*
 * Value object pairing a message with a ttl, both raw strings, compared by value.
 */
package de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile

data class MobileResendOtp(
    val message: String,
    val ttl: String
)
