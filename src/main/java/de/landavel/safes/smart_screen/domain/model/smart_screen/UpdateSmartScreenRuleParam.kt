/*
 * Links a smartScreenId string to a full SmartScreenRuleParam payload.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class UpdateSmartScreenRuleParam(
    val smartScreenId: String,
    val smartScreen: SmartScreenRuleParam
)
