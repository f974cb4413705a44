/*
 * Data class wrapping one message string, with the same shape as CheckPinCode and ResetPinCode.
 */
package de.landavel.safes.authentication.domain.model.pin_code.set_pin_code

data class SetPinCode(val message: String)
