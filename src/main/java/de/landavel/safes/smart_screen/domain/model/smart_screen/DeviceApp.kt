/*
 * An installed app's package name with an optional icon string.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class DeviceApp(
    val packageName: String,
    val icon: String?
)
