/*
 * Reply to an email sign-in: a message, a ttl that may be null, and hasPassword.
 */
package de.landavel.safes.authentication.data.remote.model.sign_in.email

data class EmailSignInResponse(
    val message: String,
    val ttl: String?,
    val hasPassword: Boolean,
)
