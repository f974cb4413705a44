/*
 * Email sign-up reply; ttl is declared non-null here, unlike in both sign-in replies.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up.email

data class EmailSignupResponse(
    val message: String,
    val ttl: String,
)
