/*
 * Per-child notification setting whose isActive is mutable, so the flag can be flipped in place.
 */
package de.landavel.safes.notification.domain.model

data class ChildNotificationConfig(
	val childId: String,
	val avatar: String?,
	val name: String,
	var isActive: Boolean
)
