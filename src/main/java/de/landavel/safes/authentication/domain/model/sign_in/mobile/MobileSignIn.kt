/*
 * Groups a message, a nullable ttl string and a PasswordValidateType as the mobile sign-in result.
 */
package de.landavel.safes.authentication.domain.model.sign_in.mobile

import de.landavel.safes.authentication.domain.usecase.PasswordValidateType

data class MobileSignIn(
    val message: String,
    val ttl: String?,
    val passwordValidateType: PasswordValidateType
)
