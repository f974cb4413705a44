/*
 * Closed set of email report frequencies, each with a lowercase value; for example, Weekly.value
 * is "weekly".
 */
package de.landavel.safes.notification.domain.model

sealed class EmailReportType(val value: String) {
	object Daily : EmailReportType("daily")
	object Weekly : EmailReportType("weekly")
	object Monthly : EmailReportType("monthly")
}
