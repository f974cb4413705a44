/*
 * Immutable result of a one-time email check, with the same fields as EmailCheckPassword.
 */
package de.landavel.safes.authentication.domain.model.one_time_check_password.email

data class EmailOneTimeCheckPassword(
    val message: String,
    val token: String,
    val userId: String,
    val deviceId: String,
)
