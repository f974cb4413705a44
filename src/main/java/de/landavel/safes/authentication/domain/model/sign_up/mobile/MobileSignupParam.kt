/*
 * Mobile number and calling code are required here; only the email may be null.
 */
package de.landavel.safes.authentication.domain.model.sign_up.mobile

data class MobileSignupParam(
    val mobileNumber: String,
    val callingCode: String,
    val email: String?
)
