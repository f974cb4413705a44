/*
 * Carries a single message string as the result model for a password reset.
 */
package de.landavel.safes.authentication.domain.model.reset_password.new_password

data class ResetPassword(val message: String)
