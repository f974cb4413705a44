/*
 * Holds the message and ttl strings returned for a mobile code request.
 */
package de.landavel.safes.authentication.data.remote.model.otp.generate_otp.mobile

data class MobileGenerateOtpResponse (
    val message: String,
    val ttl: String,
)
