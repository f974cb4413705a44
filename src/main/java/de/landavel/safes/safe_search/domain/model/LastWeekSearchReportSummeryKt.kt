@file:JvmName("LastWeekSearchReportSummeryKt")

package de.landavel.safes.safe_search.domain.model

import de.landavel.safes.base.presentation.util.DateUtil

// Adds empty entries for days of the current week that have no report, ahead of the existing ones
fun LastWeekSearchReportSummery.fillWeekDays() = apply {
    val missingDays = mutableListOf<DayReportSummery>()
    for (day: Pair<String, Int> in DateUtil.getCurrentWeek()) {
        // Matches on exact date strings, so entries must use the same format as
        // DateUtil.getCurrentWeek().
        if (!daysReport.map { it.date }.contains(day.first)) {
            missingDays.add(
                DayReportSummery(
                    date = day.first,
                    totalSearches = 0,
                    blockedSearches = 0
                )
            )
        }
    }

    // Placeholders come before existing entries whatever their dates; duplicate existing entries
    // are kept.
    missingDays.addAll(daysReport)
    daysReport = missingDays
}
