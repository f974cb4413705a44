/*
 * Rule body with a name, a list of DayRequest days and an isCustomized flag.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class SmartScreenRuleRequest(
    val name: String,
    val days: List<DayRequest>,
    val isCustomized: Boolean
)
