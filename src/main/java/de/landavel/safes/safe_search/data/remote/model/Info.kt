/*
 * Wrapper holding the weekly search report info under the JSON key info.
 */
package de.landavel.safes.safe_search.data.remote.model

data class Info(
    val info : WeekSearchReportInfoResponse
)
