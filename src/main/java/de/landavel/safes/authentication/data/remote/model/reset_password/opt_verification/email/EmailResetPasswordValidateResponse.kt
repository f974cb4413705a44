/*
 * Reply to an email code check, carrying a server message and a token.
 */
package de.landavel.safes.authentication.data.remote.model.reset_password.opt_verification.email

data class EmailResetPasswordValidateResponse(
    val message: String,
    val token: String,
)
