/*
 * Groups a message, a nullable ttl string and a PasswordValidateType as the email sign-in result.
 */
package de.landavel.safes.authentication.domain.model.sign_in.email

import de.landavel.safes.authentication.domain.usecase.PasswordValidateType

data class EmailSignIn(
    val message: String,
    val ttl: String?,
    val passwordValidateType: PasswordValidateType
)
