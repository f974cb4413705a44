package de.landavel.safes.notification.data.remote.model

/**
 * Body of parent/notification/list: the notification types and one page of notifications.
 */
internal data class ParentNotificationResponse(
    val types: List<TypeResponse>,
    val docs: List<NotificationResponse>
)
