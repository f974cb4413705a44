/*
 * Two singleton cases, Everyday and CustomDay, form a closed set, so when checks over RuleType can
 * be exhaustive.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

sealed class RuleType {
    object Everyday: RuleType()
    object CustomDay: RuleType()
}
