/*
 * Holds only a message string, the same shape as ToggleInstantBlockStatus.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class ToggleSmartScreenRuleStatus(
    val message: String
)
