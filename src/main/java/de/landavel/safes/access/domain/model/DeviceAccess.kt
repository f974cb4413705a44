/*
 * Holds whether a device may be created, and its default allows it.
 */
package de.landavel.safes.access.domain.model

data class DeviceAccess(val canCreate: Boolean) {
    companion object {
        val default = DeviceAccess(canCreate = true)
    }
}
