/*
 * Holds the message and ttl strings returned for an email code request.
 */
package de.landavel.safes.authentication.data.remote.model.otp.generate_otp.email

data class EmailGenerateOtpResponse (
    val message: String,
    val ttl: String,
)
