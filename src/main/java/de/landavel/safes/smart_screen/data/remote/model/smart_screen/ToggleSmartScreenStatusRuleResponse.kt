/*
 * Response that holds only the message string from toggling a smart screen rule's status.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class ToggleSmartScreenStatusRuleResponse(
    val message: String
)
