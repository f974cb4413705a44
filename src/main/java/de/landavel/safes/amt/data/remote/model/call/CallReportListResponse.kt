/*
 * Holds call report entries delivered under the docs field.
 */
package de.landavel.safes.amt.data.remote.model.call

data class CallReportListResponse(val docs: List<CallReportResponse>)
