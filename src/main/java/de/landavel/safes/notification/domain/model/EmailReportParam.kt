/*
 * Immutable request to switch one email report frequency on or off.
 */
package de.landavel.safes.notification.domain.model

data class EmailReportParam(
	val active: Boolean,
	val type: EmailReportType
)
