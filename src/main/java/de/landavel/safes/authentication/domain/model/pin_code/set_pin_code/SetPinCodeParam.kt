/*
 * Single-field data class holding a pinCode string, shaped the same as CheckPinCodeParam.
 */
package de.landavel.safes.authentication.domain.model.pin_code.set_pin_code

data class SetPinCodeParam(val pinCode: String)
