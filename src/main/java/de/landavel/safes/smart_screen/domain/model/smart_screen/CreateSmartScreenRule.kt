/*
 * Carries one message string as an immutable value with data-class equality.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class CreateSmartScreenRule(
    val message: String
)
