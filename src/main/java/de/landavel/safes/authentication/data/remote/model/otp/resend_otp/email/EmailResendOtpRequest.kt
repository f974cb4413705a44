/*
 * Holds the email address plus a nullable country for a resend request.
 */
package de.landavel.safes.authentication.data.remote.model.otp.resend_otp.email

data class EmailResendOtpRequest (
    val email: String,
    val country: String?
)
