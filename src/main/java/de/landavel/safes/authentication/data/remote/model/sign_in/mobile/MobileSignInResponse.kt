/*
 * Reply to a mobile sign-in, with the same fields as the email sign-in reply.
 */
package de.landavel.safes.authentication.data.remote.model.sign_in.mobile

data class MobileSignInResponse(
    val message: String,
    val ttl: String?,
    val hasPassword: Boolean,
)
