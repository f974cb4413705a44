/*
 * Immutable value holder for the strings returned by an email password check.
 */
package de.landavel.safes.authentication.domain.model.check_password.email

data class EmailCheckPassword(
    val message: String,
    val token: String,
    val userId: String,
    val deviceId: String,
)
