/*
 * Wraps a WeekWebReportInfoResponse under the JSON key info.
 */
package de.landavel.safes.web.data.remote.model

data class Info(
    val info: WeekWebReportInfoResponse
)
