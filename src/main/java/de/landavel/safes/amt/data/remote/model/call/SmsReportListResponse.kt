/*
 * Wraps SMS report entries under docs, typed from the sms model package.
 */
package de.landavel.safes.amt.data.remote.model.call

import de.landavel.safes.amt.data.remote.model.sms.SmsReportResponse

data class SmsReportListResponse(val docs: List<SmsReportResponse>)
