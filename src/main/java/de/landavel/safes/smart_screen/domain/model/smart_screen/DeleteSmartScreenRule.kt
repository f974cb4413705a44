/*
 * Holds the message returned after deleting a smart screen rule.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class DeleteSmartScreenRule(val message: String)
