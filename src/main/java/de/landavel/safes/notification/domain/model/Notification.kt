/*
 * Immutable value for one notification, with its type and level, read and critical flags, an
 * optional cta and the child and device ids it belongs to.
 */
package de.landavel.safes.notification.domain.model

/**
 * Here icon is a non-null Int, unlike the nullable String icon in FilterType.
 */
data class Notification(
    val notificationId: String,
    val cta: NotificationCta?,
    val avatar: String?,
    val time: String,
    val title: String,
    val body: String,
    val isRead: Boolean,
    val type: NotificationType,
    val level: NotificationLevel,
    val icon: Int,
    val isCritical: Boolean,
    val ctaId: Int?,
    val searchedPhrases: String?,
    val childId: String,
    val deviceId: String
)
