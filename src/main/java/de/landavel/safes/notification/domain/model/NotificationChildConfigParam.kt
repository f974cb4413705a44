/*
 * Pairs a boolean status with the child id it applies to.
 */
package de.landavel.safes.notification.domain.model

data class NotificationChildConfigParam(
    val status: Boolean,
    val childId: String
)
