/*
 * Input for a mobile password check, with the number and calling code kept separate.
 */
package de.landavel.safes.authentication.domain.model.check_password.mobile

data class MobileCheckPasswordParam(
    val mobileNumber: String,
    val callingCode: String,
    val password: String,
)
