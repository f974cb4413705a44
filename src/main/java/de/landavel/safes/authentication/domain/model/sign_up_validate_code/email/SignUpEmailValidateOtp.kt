/*
 * Bundles four non-null strings: message, token, userId and deviceId.
 */
package de.landavel.safes.authentication.domain.model.sign_up_validate_code.email

data class SignUpEmailValidateOtp(
    val message: String,
    val token: String,
    val userId: String,
    val deviceId: String
)
