/*
 * One installed app's id, name, package, version and timestamps; icon, category and status may be
 * null.
 */
package de.landavel.safes.child.domain.model

data class DeviceApplication(
    val appId: String,
    val name: String,
    val icon: String?,
    val category: String?,
    val packageName: String,
    val currentVersion: String,
    val firstInstalledTime: String,
    val lastUpdatedTime: String,
    val status: String?
)
