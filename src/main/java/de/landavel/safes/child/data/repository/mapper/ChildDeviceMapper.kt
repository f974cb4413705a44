/*
 * Moves device data from the remote response into a local entity tied to a given child, and from
 * that entity into the domain model, where the caller decides whether the device is the default
 * one.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.local.entity.ChildDeviceEntity
import de.landavel.safes.child.data.remote.model.ChildDeviceResponse
import de.landavel.safes.child.domain.model.ChildDevice

fun ChildDeviceResponse.toChildDeviceEntity(
    childId: Long,
): ChildDeviceEntity = ChildDeviceEntity(
    deviceId = deviceId,
    platform = platform,
    deviceName = deviceName,
    isActive = isActive,
    lastBatteryPercentage = battery?.percentage?.toIntOrNull(),
    lastOnlineTimestamp = battery?.time,
    childId = childId
)

fun ChildDeviceEntity.toChildDevice(isDefaultDevice: Boolean): ChildDevice = ChildDevice(
    deviceId = deviceId,
    platform = platform,
    deviceName = deviceName,
    active = isActive,
    default = isDefaultDevice,
    lastOnline = lastOnlineTimestamp,
    lastBatteryPercentage = lastBatteryPercentage
)
