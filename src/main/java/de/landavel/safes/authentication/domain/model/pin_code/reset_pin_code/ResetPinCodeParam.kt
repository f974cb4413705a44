/*
 * Data class pairing a newPinCode string with a token string, both of which decide equality.
 */
package de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code

data class ResetPinCodeParam(val newPinCode: String, val token: String)
