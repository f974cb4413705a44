/*
 * Carries the email address sent to start an email sign-in.
 */
package de.landavel.safes.authentication.data.remote.model.sign_in.email

data class EmailSignInRequest(
    val email: String,
)
