/*
 * Request body holding the new password, sent by Gson under the key password.
 */
package de.landavel.safes.authentication.data.remote.model.set_password

data class SetPasswordRequest(
    val password: String
)
