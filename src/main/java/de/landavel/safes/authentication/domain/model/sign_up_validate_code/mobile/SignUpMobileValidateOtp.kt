package de.landavel.safes.authentication.domain.model.sign_up_validate_code.mobile

/**
 * Data class representing the response received after validating the OTP during mobile sign-up.
 *
 * @property message A message indicating the success or failure of the OTP validation.
 * @property token A token associated with the validation process.
 * @property userId The unique identifier for the user.
 * @property deviceId The identifier of the device.
 *
 */
data class SignUpMobileValidateOtp(
    val message : String,
    val token : String,
    val userId : String,
    val deviceId : String

)
