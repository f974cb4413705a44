/*
 * Immutable single-field data class wrapping one email String, compared by value.
 */
package de.landavel.safes.authentication.domain.model.otp.generate_otp.email

data class EmailGenerateOtpParam(
    val email: String
)
