/*
 * Holds per-day summaries plus the overall total and blocked search counts; daysReport is mutable.
 */
package de.landavel.safes.web.domain.model

data class LastWeekWebReportSummery(
    var daysReport: List<DayReportSummery>,
    val totalSearches: Int,
    val blockedSearches: Int
)
