/*
 * Holds a notification type and level together with an optional icon string and a name.
 */
package de.landavel.safes.notification.domain.model

data class FilterType(
    val type: NotificationType,
    val level: NotificationLevel,
    val icon: String?,
    val name: String
)
