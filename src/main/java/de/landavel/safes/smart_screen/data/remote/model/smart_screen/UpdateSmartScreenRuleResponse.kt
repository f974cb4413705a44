/*
 * Response that holds only the message string from updating a smart screen rule.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class UpdateSmartScreenRuleResponse(
    val message: String
)
