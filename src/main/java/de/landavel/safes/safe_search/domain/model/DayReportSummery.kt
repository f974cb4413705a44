/*
 * One day's search counts: all searches and how many of them were blocked.
 */
package de.landavel.safes.safe_search.domain.model

data class DayReportSummery(
    val date: String,
    val totalSearches: Int,
    val blockedSearches: Int
)
