/*
 * Wraps a list of SmartScreenRule values in one value object.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class SmartScreenRules(
    val smartScreens: List<SmartScreenRule>
)
