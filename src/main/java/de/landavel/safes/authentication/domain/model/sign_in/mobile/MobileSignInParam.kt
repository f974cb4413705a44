/*
 * Holds a mobile number and its calling code as two separate strings for sign-in input.
 */
package de.landavel.safes.authentication.domain.model.sign_in.mobile

data class MobileSignInParam(
    val mobileNumber: String,
    val callingCode: String,
)
