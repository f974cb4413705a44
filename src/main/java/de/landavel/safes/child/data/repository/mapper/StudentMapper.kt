/*
 * Recasts student payloads as child payloads so they can go through the same child mapping,
 * filling the fields a student lacks with a placeholder text.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.remote.model.ChildDeviceResponse
import de.landavel.safes.child.data.remote.model.ChildResponse
import de.landavel.safes.child.data.remote.model.StudentDeviceResponse
import de.landavel.safes.child.data.remote.model.StudentResponse

private const val DefaultUnknownFields = "N/A"

/**
 * The name joins first and last name with one space, and each result is marked not blocked and as
 * a student.
 */
fun List<StudentResponse>.toChildrenResponse() = map {
    ChildResponse(
        childId = it.studentId,
        name = "${it.firstName} ${it.lastName}",
        birthday = DefaultUnknownFields,
        gender = DefaultUnknownFields,
        avatar = it.avatar,
        isBlocked = false,
        devices = it.devices.map { it.toChildDeviceResponse() },
        student = true

    )
}

/**
 * Student devices are always marked active, while agent, token and connection status get the
 * placeholder.
 */
fun StudentDeviceResponse.toChildDeviceResponse() = ChildDeviceResponse(
    deviceId = deviceId,
    agentId = DefaultUnknownFields,
    platform = platform,
    deviceName = deviceName,
    isActive = true,
    token = DefaultUnknownFields,
    connectionStatus = DefaultUnknownFields
)
