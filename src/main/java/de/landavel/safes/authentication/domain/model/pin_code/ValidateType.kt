/*
 * Sealed singleton choices, Email and Mobile, carried as the type field of
 * ValidatePinCodeOtpParam.
 */
package de.landavel.safes.authentication.domain.model.pin_code

sealed class ValidateType {
    object Email: ValidateType()
    object Mobile: ValidateType()
}
