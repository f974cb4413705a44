package de.landavel.safes.notification.domain.model

/**
 * The target is named by childId alone; no deviceId is carried.
 */
data class UpdateFilterDeviceParam(
    val childId: String,
    val isActive: Boolean,
)
