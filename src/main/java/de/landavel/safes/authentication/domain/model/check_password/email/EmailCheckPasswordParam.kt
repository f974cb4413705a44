/*
 * Carries the email and password pair for one password check.
 */
package de.landavel.safes.authentication.domain.model.check_password.email

data class EmailCheckPasswordParam(
    val email: String,
    val password: String,
)
