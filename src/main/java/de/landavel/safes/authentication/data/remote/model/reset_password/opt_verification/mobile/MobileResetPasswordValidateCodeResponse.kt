/*
 * Reply to a phone code check, carrying a server message and a token.
 */
package de.landavel.safes.authentication.data.remote.model.reset_password.opt_verification.mobile

data class MobileResetPasswordValidateCodeResponse(
    val message: String,
    val token: String,
)
