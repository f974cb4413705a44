/*
 * Holds the message and ttl strings returned after resending a mobile code.
 */
package de.landavel.safes.authentication.data.remote.model.otp.resend_otp.mobile

data class MobileResendOtpResponse (
    val message: String,
    val ttl: String,
)
