/*
 * Wraps one nullable time filter as a parameter object.
 */
package de.landavel.safes.notification.domain.model

data class NotificationParam(
    val timeFilter: NotificationTimeFilter?,
)
