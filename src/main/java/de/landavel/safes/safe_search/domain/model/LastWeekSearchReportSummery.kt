/*
 * Weekly search totals with per-day reports; the day list stays reassignable for padding.
 */
package de.landavel.safes.safe_search.domain.model

data class LastWeekSearchReportSummery(
    var daysReport: List<DayReportSummery>,
    val totalSearches: Int,
    val blockedSearches: Int,
)
