/*
 * Response that Gson fills from the JSON keys message and token, which use the same names.
 */
package de.landavel.safes.authentication.data.remote.model.otp.validate_otp.email

data class EmailValidateOtpResponse(
    val message: String,
    val token: String
)
