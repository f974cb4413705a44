/*
 * Data class wrapping one message string, compared by value like CheckPinCode and SetPinCode.
 */
package de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code

data class ResetPinCode(val message: String)
