/*
 * Request body whose only property is a Boolean status flag.
 */
package de.landavel.safes.notification.data.remote.model

internal data class NotificationChildConfigRequest(
    val status: Boolean
)
