/*
 * Value object keeping the mobile number and calling code as two required strings.
 */
package de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile

data class MobileResendOtpParam(
    val mobileNumber: String,
    val callingCode: String
)
