/*
 * Data class pairing a code string with a ValidateType, which is either Email or Mobile.
 */
package de.landavel.safes.authentication.domain.model.pin_code.validate_otp

import de.landavel.safes.authentication.domain.model.pin_code.ValidateType

data class ValidatePinCodeOtpParam(val code: String, val type: ValidateType)
