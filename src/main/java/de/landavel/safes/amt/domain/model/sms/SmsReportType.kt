/*
 * Marks whether a reported SMS was sent or received.
 */
package de.landavel.safes.amt.domain.model.sms

sealed class SmsReportType {
    object Sent : SmsReportType()
    object Received : SmsReportType()
}
