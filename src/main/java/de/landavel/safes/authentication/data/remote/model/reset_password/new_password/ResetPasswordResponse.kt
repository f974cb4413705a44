/*
 * Response body that carries only a message string, matched by its property name.
 */
package de.landavel.safes.authentication.data.remote.model.reset_password.new_password

data class ResetPasswordResponse(
    val message: String
)
