/*
 * Carries a single message string as the result model for setting a password.
 */
package de.landavel.safes.authentication.domain.model.set_password

data class SetPassword(val message: String)
