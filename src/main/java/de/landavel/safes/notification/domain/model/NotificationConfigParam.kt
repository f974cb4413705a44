/*
 * Pairs a boolean status with the notification type it applies to.
 */
package de.landavel.safes.notification.domain.model

data class NotificationConfigParam(
    val status: Boolean,
    val type: NotificationType
)
