/*
 * Response that binds a date string to a list of logs by field name.
 */
package de.landavel.safes.safe_search.data.remote.model

data class WeekSearchReportResponse(
    val date: String,
    val logs: List<Info>,
)
