package de.landavel.safes.notification.data.remote.model

/**
 * Query of the notification list: from/to as yyyyMMdd and isRead; a null value is left out.
 */
internal data class NotificationRequest(
    val from: String?,
    val to: String?,
    val isRead: Boolean?
)
