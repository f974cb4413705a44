/*
 * Request body holding a single Boolean status property as its payload.
 */
package de.landavel.safes.notification.data.remote.model

internal data class NotificationConfigRequest(
    val status: Boolean
)
