/*
 * Two configuration tabs, each keyed by a lowercase name string; getType maps a stored name back
 * to its tab object.
 */
package de.landavel.safes.web.domain.model

sealed class WebFilterConfigurationTab(val name: String) {
    object WebFilterConfigurationCategories : WebFilterConfigurationTab("categories")
    object WebFilterConfigurationExceptions : WebFilterConfigurationTab("exceptions")

    companion object {
        /**
         * A null or unmatched name, such as "foo", falls back to the categories tab.
         */
        fun getType(name: String?) = when (name) {
            WebFilterConfigurationCategories.name -> WebFilterConfigurationCategories
            WebFilterConfigurationExceptions.name -> WebFilterConfigurationExceptions
            else -> WebFilterConfigurationCategories
        }
    }
}
