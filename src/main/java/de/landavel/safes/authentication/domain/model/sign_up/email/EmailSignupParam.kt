/*
 * Email and country are required; the mobile number and calling code may be null.
 */
package de.landavel.safes.authentication.domain.model.sign_up.email

data class EmailSignupParam(
    val mobileNumber: String?,
    val callingCode: String?,
    val email: String,
    val country: String
)
