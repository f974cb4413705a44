/*
 * Holds only a message string, so equality compares just that text.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class ToggleInstantBlockStatus(
    val message: String
)
