/*
 * Groups a list of Info log entries under one date string.
 */
package de.landavel.safes.web.data.remote.model

data class WeekWebReportResponse(
    val date: String,
    val logs: List<Info>,
)
