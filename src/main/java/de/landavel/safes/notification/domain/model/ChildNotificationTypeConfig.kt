/*
 * Per-type notification setting whose isActive is mutable, so the toggle can change in place.
 */
package de.landavel.safes.notification.domain.model

data class ChildNotificationTypeConfig(
	val title: String,
	val notificationId: String,
	val type: NotificationType,
	var isActive: Boolean
)
