package de.landavel.safes.notification.data.remote.model

/**
 * One item of the notification list ("docs"). actionLink is absent for items without a call to
 * action.
 */
internal data class NotificationResponse(
    val notificationId: String,
    val actionLink: String?,
    val timestamp: String,
    val title: String,
    val body: String,
    val isRead: Boolean,
    val type: String,
    val level: String,
    val childId: String,
    val deviceId: String
)
