/*
 * Plain class, not a data class, so it has no value-based equals or copy.
 */
package de.landavel.safes.notification.domain.model

class FCMInAppMessageParam(
	val title: String,
	val message: String,
	val type: String,
	val action: String
)
