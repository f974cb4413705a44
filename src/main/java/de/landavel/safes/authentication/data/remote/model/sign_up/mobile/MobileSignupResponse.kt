/*
 * Holds the reply to a mobile sign-up, with a message and a ttl, both read as strings.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up.mobile

data class MobileSignupResponse(
    val message: String,
    val ttl: String
)
