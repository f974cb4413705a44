package de.landavel.safes.amt.domain.model

/**
 * Date range of a report; start and end are sent as the start and end query parameters.
 */
data class AmtReportParam(val start: String, val end: String)
