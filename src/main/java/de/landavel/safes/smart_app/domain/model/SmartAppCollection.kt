/*
 * Domain form of one rule shared by several apps. toSmartAppCollection builds it with the id taken
 * from the rule id.
 */
package de.landavel.safes.smart_app.domain.model

data class SmartAppCollection(
  val id: String,
  val applications: List<SmartApplication>,
  val ruleType: SmartAppRuleType,
  val days: List<SmartAppDay>,
  val isCustomized: Boolean,
) : SmartApp
