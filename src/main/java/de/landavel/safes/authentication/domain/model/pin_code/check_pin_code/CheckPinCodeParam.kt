/*
 * Single-field data class holding a pinCode string, with equals and hashCode based on it.
 */
package de.landavel.safes.authentication.domain.model.pin_code.check_pin_code

data class CheckPinCodeParam(val pinCode: String)
