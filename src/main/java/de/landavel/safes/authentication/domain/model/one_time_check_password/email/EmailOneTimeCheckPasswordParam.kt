/*
 * Input for the one-time email check: an address and its code, both strings.
 */
package de.landavel.safes.authentication.domain.model.one_time_check_password.email

data class EmailOneTimeCheckPasswordParam(
    val email: String,
    val code: String,
)
