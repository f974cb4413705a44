/*
 * Value object for an email; country is optional and stays null when omitted.
 */
package de.landavel.safes.authentication.domain.model.otp.resend_otp.email

data class EmailResendOtpParam(
    val email: String,
    val country: String? = null
)
