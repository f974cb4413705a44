/*
 * Pairs a notification type with a display name and an on/off state.
 */
package de.landavel.safes.notification.domain.model

data class NotificationFilterType(
    val notificationType: NotificationType,
    val name: String,
    val isActive: Boolean,
)
