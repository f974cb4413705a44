/*
 * Pairs a smartScreenId string with an enabled flag in one value object.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class ToggleSmartScreenRuleStatusParam(
    val smartScreenId: String,
    val enabled: Boolean
)
