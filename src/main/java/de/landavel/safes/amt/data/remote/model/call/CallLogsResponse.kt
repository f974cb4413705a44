/*
 * Wraps call report entries under docs, in the same shape as CallReportListResponse.
 */
package de.landavel.safes.amt.data.remote.model.call

data class CallLogsResponse(val docs: List<CallReportResponse>)
