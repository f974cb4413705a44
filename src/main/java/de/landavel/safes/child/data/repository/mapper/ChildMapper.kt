/*
 * Turns child-related network payloads into local entities and domain models, and parses raw
 * socket strings into stream responses with the shared Gson instance. Cached children and their
 * devices go through separatePossibleChildDevices, which flattens them into child-device pairs and
 * marks the default child and device from the ids the caller passes in. toChild and toChildDevice
 * do the per-item conversion inside it.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.local.entity.ChildAndDevices
import de.landavel.safes.child.data.local.entity.ChildEntity
import de.landavel.safes.child.data.remote.model.ApplicationResponse
import de.landavel.safes.child.data.remote.model.ChildConnectionStatusStreamResponse
import de.landavel.safes.child.data.remote.model.ChildResponse
import de.landavel.safes.child.data.remote.model.ChildSetupStreamResponse
import de.landavel.safes.child.data.remote.model.CurrentChildLastBatteryStateResponse
import de.landavel.safes.child.domain.model.BatteryLevel
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildConnectionState
import de.landavel.safes.child.domain.model.ChildConnectionStatus
import de.landavel.safes.child.domain.model.ChildSetup
import de.landavel.safes.child.domain.model.CurrentChildLastBatteryState
import de.landavel.safes.child.domain.model.DeviceApplication
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.network.util.TypeConverter

/**
 * A missing student flag is stored as false, so the entity never receives null for it.
 */
fun ChildResponse.toChildEntity(): ChildEntity = ChildEntity(
    childId = childId,
    name = name,
    birthday = birthday,
    gender = gender,
    avatar = avatar,
    isBlocked = isBlocked,
    student = student ?: false,
)

fun ChildEntity.toChild(defaultChild: Boolean): Child = Child(
    childId = childId,
    name = name,
    avatar = avatar,
    birthday = birthday,
    gender = Gender.getGender(gender),
    blocked = isBlocked,
    default = defaultChild,
    student = student,
)

fun ApplicationResponse.toApplication(): DeviceApplication = DeviceApplication(
    appId = appId,
    name = name,
    icon = icon,
    category = category,
    packageName = packageName,
    currentVersion = currentVersion,
    firstInstalledTime = firstInstalledTime,
    lastUpdatedTime = lastUpdatedTime,
    status = status,
)

fun ChildConnectionStatusStreamResponse.toChildOnlineStatus(): ChildConnectionStatus =
    ChildConnectionStatus(
        childId = childId,
        deviceId = deviceId,
        connectionState = ChildConnectionState.getOnlineStatus(status),
    )

/**
 * Socket payloads that fail to parse give null.
 */
fun String.toChildConnectionStatusResponse(): ChildConnectionStatusStreamResponse? =
    runCatching { TypeConverter.gson.fromJson(this, ChildConnectionStatusStreamResponse::class.java) }.getOrNull()

/**
 * Follows the same rule as the connection-status parser: any exception from Gson yields null
 * instead of propagating.
 */
fun String.toChildSetupResponse(): ChildSetupStreamResponse? =
    runCatching { TypeConverter.gson.fromJson(this, ChildSetupStreamResponse::class.java) }.getOrNull()

fun ChildSetupStreamResponse.toChildSetup(): ChildSetup = ChildSetup(
    childId = childId,
    deviceId = deviceId,
)

/**
 * The level is derived from the same percentage that is copied into the result.
 */
fun CurrentChildLastBatteryStateResponse.toCurrentChildLastBatteryState(): CurrentChildLastBatteryState =
    CurrentChildLastBatteryState(
        percentage = batteryPercentage,
        level = BatteryLevel.getBatteryLevel(batteryPercentage)
    )

/**
 * Builds one entry per device for children with more than one device, and one entry per child
 * otherwise, so a child with no devices still yields an entry whose device is null. For example,
 * child "7" with devices "a" and "b" and defaults "7" and "b" gives ("7" not default, "a" not
 * default) and ("7" default, "b" default).
 */
fun List<ChildAndDevices>.separatePossibleChildDevices(
    defaultChildId: String,
    defaultDeviceId: String,
): List<ChildAndDevice> =
    mutableListOf<ChildAndDevice>().apply {
        this@separatePossibleChildDevices.forEach { childAndDevices ->
            if (childAndDevices.devices.size > 1) {
                childAndDevices.devices.forEach { device ->
                    val isDefaultDevice = device.deviceId == defaultDeviceId
                    add(
                        ChildAndDevice(
                            child = childAndDevices.child.toChild(
                                isDefaultDevice && childAndDevices.child.childId == defaultChildId
                            ),
                            device = device.toChildDevice(isDefaultDevice)
                        )
                    )
                }
            } else {
                // With one device or none, the child and device flags are decided independently,
                // so the child can be default even when its device id does not match.
                add(
                    ChildAndDevice(
                        child = childAndDevices.child.toChild(defaultChild = childAndDevices.child.childId == defaultChildId),
                        device = childAndDevices.devices.firstOrNull()?.let {
                            it.toChildDevice(isDefaultDevice = it.deviceId == defaultDeviceId)
                        }
                    )
                )
            }
        }
    }
