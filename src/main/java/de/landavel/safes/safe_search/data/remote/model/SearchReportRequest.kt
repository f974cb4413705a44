package de.landavel.safes.safe_search.data.remote.model

/**
 * Sent as the start and end query parameters of the search report request.
 */
data class SearchReportRequest(
    val start: String,
    val end: String,
)
