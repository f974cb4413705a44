/*
 * Describes one device with its platform, active and default flags, and optional last-online and
 * battery-percentage values.
 */
package de.landavel.safes.child.domain.model

data class ChildDevice(
    val deviceId: String,
    val platform: String,
    val deviceName: String,
    val active: Boolean,
    val default: Boolean,
    val lastOnline: String?,
    val lastBatteryPercentage: Int?
)
