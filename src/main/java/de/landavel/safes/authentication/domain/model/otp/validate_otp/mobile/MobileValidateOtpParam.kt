/*
 * Value object holding a code, mobile number and calling code, all required strings.
 */
package de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile

data class MobileValidateOtpParam(
    val code: String,
    val mobileNumber: String,
    val callingCode: String
)
