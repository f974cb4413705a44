package de.landavel.safes.notification.domain.model

/**
 * The target is named by deviceId alone; no childId is carried.
 */
data class UpdateFilterDeviceParam(
    val deviceId: String,
    val isActive: Boolean,
)
