/*
 * Reply to setting a password, holding only the server's message text.
 */
package de.landavel.safes.authentication.data.remote.model.set_password

data class SetPasswordResponse(
    val message: String,
)
