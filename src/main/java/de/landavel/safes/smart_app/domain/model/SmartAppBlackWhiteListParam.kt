/*
 * Pairs one app id with a rule type as a single parameter value.
 */
package de.landavel.safes.smart_app.domain.model

data class SmartAppBlackWhiteListParam(
  val ruleType: SmartAppRuleType,
  val appId: String,
)
