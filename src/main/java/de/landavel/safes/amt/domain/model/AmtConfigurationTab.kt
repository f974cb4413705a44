/*
 * Two configuration tabs, each carrying a string name, with a lookup that maps a stored name back
 * to its tab.
 */
package de.landavel.safes.amt.domain.model

sealed class AmtConfigurationTab(val name: String) {
    object AMTConfigurationCategories : AmtConfigurationTab("categories")
    object AMTConfigurationExceptions : AmtConfigurationTab("exceptions")

    companion object {
        /**
         * Null or unknown names, such as "foo", fall back to the categories tab.
         */
        fun getType(name: String?): AmtConfigurationTab {
            return when (name) {
                AMTConfigurationCategories.name -> AMTConfigurationCategories
                AMTConfigurationExceptions.name -> AMTConfigurationExceptions
                else -> AMTConfigurationCategories
            }
        }
    }
}
