/*
 * Pairs a code with a required email and country; the mobile number and calling code may be null.
 */
package de.landavel.safes.authentication.domain.model.sign_up_validate_code.email

data class SignUpEmailValidateOtpParam(
    val code: String,
    val email: String,
    val country: String,
    val optionalMobileNumber: String?,
    val optionalCallingCode: String?

)
