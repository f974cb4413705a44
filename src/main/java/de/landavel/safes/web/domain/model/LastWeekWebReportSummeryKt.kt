/*
 * Pads a weekly report so every current-week date has an entry, mutating and returning the
 * receiver.
 */
package de.landavel.safes.web.domain.model

import de.landavel.safes.base.presentation.util.DateUtil

fun LastWeekWebReportSummery.fillWeekDays(): LastWeekWebReportSummery {
    val items = mutableListOf<DayReportSummery>()
    DateUtil.getCurrentWeek().forEach {
        // Matching uses exact date strings, so report dates must match the format of each week
        // entry's first element.
        if (!daysReport.map { d -> d.date }.contains(it.first)) {
            items.add(DayReportSummery(it.first, 0, 0))
        }
    }
    // Zero-count filler days come before the original entries, so the list need not be in date
    // order.
    items.addAll(daysReport)
    this.daysReport = items
    return this
}
