package de.landavel.safes.authentication.domain.model.sign_up_validate_code.mobile

/**
 * Data class representing the parameters required to validate the OTP during mobile sign-up.
 *
 * @property code The OTP code received by the user.
 * @property mobileNumber The mobile number associated with the user.
 * @property callingCode The country calling code of the mobile number.
 * @property optionalEmail An optional email address associated with the user.
 *
 */
data class SignUpMobileValidateOtpParam(
    val code : String,
    val mobileNumber : String,
    val callingCode: String,
    val optionalEmail: String?
)
