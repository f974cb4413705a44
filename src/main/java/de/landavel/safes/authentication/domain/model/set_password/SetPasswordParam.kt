/*
 * Wraps the password string used as input for setting a password.
 */
package de.landavel.safes.authentication.domain.model.set_password

data class SetPasswordParam(val password: String)
