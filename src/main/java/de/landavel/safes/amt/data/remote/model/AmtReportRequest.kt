/*
 * Carries a report range's start and end, both kept as text.
 */
package de.landavel.safes.amt.data.remote.model

data class AmtReportRequest(val start: String, val end: String)
