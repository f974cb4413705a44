/*
 * Names the four kinds of app rule as singleton cases, each holding its name string, with a lookup
 * that turns a stored name back into its case.
 */
package de.landavel.safes.smart_app.domain.model

sealed class SmartAppRuleType(val name: String) {
    object AlwaysAllowed : SmartAppRuleType("WHITE_LIST")
    object AlwaysBlocked : SmartAppRuleType("BLACK_LIST")
    object HasRule : SmartAppRuleType("RULED")
    object NoRule : SmartAppRuleType("NO_RULE")

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unknown string, such as "white_list", falls
         * back to NoRule.
         */
        fun getSmartAppRuleType(name: String): SmartAppRuleType {
            return when (name) {
                AlwaysAllowed.name -> AlwaysAllowed
                AlwaysBlocked.name -> AlwaysBlocked
                HasRule.name -> HasRule
                NoRule.name -> NoRule
                else -> NoRule
            }
        }
    }
}
