/*
 * Two-state switch for a rule; a when over it needs no else.
 */
package de.landavel.safes.smart_screen.domain.model

sealed class RuleState {
    object Activated : RuleState()
    object Deactivated : RuleState()
}
