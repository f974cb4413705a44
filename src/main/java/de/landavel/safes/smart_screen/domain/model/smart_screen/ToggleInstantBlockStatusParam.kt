/*
 * Pairs a smartScreenId string with an isActive flag in one value object.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class ToggleInstantBlockStatusParam(
    val smartScreenId: String,
    val isActive: Boolean
)
