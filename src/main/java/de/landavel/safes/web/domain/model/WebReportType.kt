/*
 * Four report kinds, each keyed by an uppercase name string; getWebReportType maps a name back to
 * its object.
 */
package de.landavel.safes.web.domain.model

sealed class WebReportType(val name: String) {
    object UNKNOWN : WebReportType("UNKNOWN")
    object BlockedUrl : WebReportType("WEB")
    object BlockedSearch : WebReportType("SEARCH")
    object AppState : WebReportType("APP_STATE")

    companion object {
        /**
         * Matching is exact and case-sensitive, so "web" yields UNKNOWN.
         */
        fun getWebReportType(name: String) = when (name) {
            BlockedUrl.name -> BlockedUrl
            BlockedSearch.name -> BlockedSearch
            AppState.name -> AppState
            else -> UNKNOWN
        }
    }
}
