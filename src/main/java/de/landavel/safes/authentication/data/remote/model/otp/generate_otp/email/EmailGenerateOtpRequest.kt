/*
 * Holds the email address sent when asking for a one-time code.
 */
package de.landavel.safes.authentication.data.remote.model.otp.generate_otp.email

data class EmailGenerateOtpRequest (
    val email: String,
)
