package de.landavel.safes.notification.domain.model

/**
 * A plain FCM notification (title and body of RemoteMessage.notification).
 */
data class FCMNotificationParam(
	val title: String,
	val message: String
)
