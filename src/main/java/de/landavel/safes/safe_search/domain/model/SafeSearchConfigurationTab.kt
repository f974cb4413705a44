/*
 * Two configuration tabs, each identified by a fixed name string that getType maps back to its
 * object.
 */
package de.landavel.safes.safe_search.domain.model

sealed class SafeSearchConfigurationTab private constructor(val name: String) {
    companion object {
        /**
         * A null or unrecognised name falls back to the categories tab, so the result is never
         * null.
         */
        fun getType(name: String?): SafeSearchConfigurationTab =
            when (name) {
                SafeSearchConfigurationCategories.name -> SafeSearchConfigurationCategories
                SafeSearchConfigurationExceptions.name -> SafeSearchConfigurationExceptions
                else -> SafeSearchConfigurationCategories
            }
    }

    object SafeSearchConfigurationCategories : SafeSearchConfigurationTab("categories")
    object SafeSearchConfigurationExceptions : SafeSearchConfigurationTab("exceptions")
}
