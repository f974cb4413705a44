/*
 * Email report frequency paired with a mutable active flag.
 */
package de.landavel.safes.notification.domain.model

data class EmailReportConfig(
	val type: EmailReportType,
	var active: Boolean
)
