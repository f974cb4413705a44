/*
 * Four rule kinds; sealed, so an exhaustive when must cover all four.
 */
package de.landavel.safes.smart_screen.domain.model

sealed class RuleType {
    object AlwaysAllowed : RuleType()
    object AlwaysBlocked : RuleType()
    object Ruled : RuleType()
    object NoRuled : RuleType()
}
