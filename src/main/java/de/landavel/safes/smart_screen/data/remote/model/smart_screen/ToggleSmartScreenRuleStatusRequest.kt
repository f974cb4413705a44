/*
 * Pairs a smart screen id with the enabled flag for that rule.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class ToggleSmartScreenRuleStatusRequest(
    val smartScreenId: String,
    val enabled: Boolean
)
