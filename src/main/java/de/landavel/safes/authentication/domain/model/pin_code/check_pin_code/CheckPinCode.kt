/*
 * Data class wrapping a single message string, with equality, hashCode and copy based on it.
 */
package de.landavel.safes.authentication.domain.model.pin_code.check_pin_code

data class CheckPinCode(val message: String)
