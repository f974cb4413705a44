/*
 * Request body that carries only the enabled flag for a smart screen rule.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class ToggleSmartScreenRuleRequestBody(val enabled: Boolean)
