/*
 * Holds one child's device as a notification filter entry, with its on/off state.
 */
package de.landavel.safes.notification.domain.model

data class NotificationFilterDevice(
    val avatar: String?,
    val childName: String,
    val childId: String,
    val deviceId: String,
    val deviceName: String,
    val isActive: Boolean,
)
