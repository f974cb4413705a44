/*
 * Immutable value bundling a mobile number, its calling code and a code, compared field by field.
 */
package de.landavel.safes.authentication.domain.model.one_time_check_password.mobile

data class MobileOneTimeCheckPasswordParam(
    val mobileNumber: String,
    val callingCode: String,
    val code: String
)
