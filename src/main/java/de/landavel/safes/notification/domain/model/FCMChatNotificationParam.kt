/*
 * Title, message and optional channel id for a chat notification.
 */
package de.landavel.safes.notification.domain.model

data class FCMChatNotificationParam(
	val title: String,
	val message: String,
	val channelId: String?
)
