/*
 * Two fixed password validation modes: regular password or one-time password.
 */
package de.landavel.safes.authentication.domain.usecase

sealed class PasswordValidateType {
    object Password : PasswordValidateType()
    object OnTimePassword : PasswordValidateType()
}
