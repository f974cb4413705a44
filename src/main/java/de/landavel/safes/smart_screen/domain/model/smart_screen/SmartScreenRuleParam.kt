/*
 * Bundles a rule name, its list of DayParam entries and a customized flag.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class SmartScreenRuleParam(
    val name: String,
    val days: List<DayParam>,
    val isCustomized: Boolean
)
