/*
 * Pairs an application with its rule type, day list, selection flag and rule id.
 */
package de.landavel.safes.smart_app.domain.model

data class SmartAppSingle(
    val application: SmartApplication,
    val ruleType: SmartAppRuleType,
    val days: List<SmartAppDay>,
    val selected: Boolean,
    val isCustomized: Boolean,
    val ruleId: String,
    val isCollection: Boolean,
) : SmartApp
