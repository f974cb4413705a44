/*
 * Wraps one message string and carries no other data.
 */
package de.landavel.safes.amt.domain.model

data class ToggleExceptionBlockState(
    val message: String
)
