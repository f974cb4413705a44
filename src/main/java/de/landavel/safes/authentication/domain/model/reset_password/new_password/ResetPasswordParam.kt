/*
 * Wraps the new password string used as input for a password reset.
 */
package de.landavel.safes.authentication.domain.model.reset_password.new_password

data class ResetPasswordParam(val newPassword: String)
