/*
 * Carries the id of the smart screen rule to delete.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class DeleteSmartScreenParam(val smartScreenId: String)
