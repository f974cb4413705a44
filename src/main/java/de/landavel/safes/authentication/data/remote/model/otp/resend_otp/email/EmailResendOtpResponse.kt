/*
 * Holds the message and ttl strings returned after resending an email code.
 */
package de.landavel.safes.authentication.data.remote.model.otp.resend_otp.email

data class EmailResendOtpResponse (
    val message: String,
    val ttl: String,
)
