/*
 * Pairs a smart screen id with the SmartScreenRuleRequest body for that rule.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class UpdateSmartScreenRuleRequest(
    val smartScreenId: String,
    val smartScreen: SmartScreenRuleRequest
)
