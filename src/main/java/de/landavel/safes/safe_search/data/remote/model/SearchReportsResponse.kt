/*
 * One page of search report entries, read from the JSON key docs.
 */
package de.landavel.safes.safe_search.data.remote.model

data class SearchReportsResponse(
    val docs: List<SearchReportResponse>
)
