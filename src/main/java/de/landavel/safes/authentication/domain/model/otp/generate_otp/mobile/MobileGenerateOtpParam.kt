/*
 * Immutable value holding a mobile number and its calling code as separate Strings.
 */
package de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile

data class MobileGenerateOtpParam(
    val mobileNumber: String,
    val callingCode: String
)
