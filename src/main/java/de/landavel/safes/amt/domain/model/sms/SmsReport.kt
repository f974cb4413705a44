/*
 * One SMS entry in a report; only the sender or recipient name may be null.
 */
package de.landavel.safes.amt.domain.model.sms

data class SmsReport(
    val time: String,
    val name: String?,
    val mobile: String,
    val type: SmsPriority,
    val smsType: SmsReportType,
    val body: String,
    val keyword: String,
    val category: String,
)
