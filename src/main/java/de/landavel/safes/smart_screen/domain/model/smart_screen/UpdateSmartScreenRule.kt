/*
 * Holds only a message string, shaped like the other message results here.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class UpdateSmartScreenRule(
    val message: String
)
