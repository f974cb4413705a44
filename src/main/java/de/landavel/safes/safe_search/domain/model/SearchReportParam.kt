package de.landavel.safes.safe_search.domain.model

/**
 * Date range of the filtered search report, in the format the time-interval picker hands over.
 */
data class SearchReportParam(
    val start: String,
    val end: String,
)
