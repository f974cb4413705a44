/*
 * Server body carrying the number of unread notifications.
 */
package de.landavel.safes.notification.data.remote.model

internal data class UnreadNotificationCountResponse(
    val count: Int
)
