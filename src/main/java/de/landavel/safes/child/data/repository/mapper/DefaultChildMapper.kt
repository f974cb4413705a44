/*
 * Converts the stored default-child selection into domain id holders, and domain ids into the
 * request that sets the default.
 */
package de.landavel.safes.child.data.repository.mapper

import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.child.data.remote.model.DefaultChildRequest
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.child.domain.model.NullableChildAndDeviceId

/**
 * Returns null when either id is null or empty, so callers get a pair only when both are set.
 */
fun DefaultChildEntity.toChildAndDeviceId(): ChildAndDeviceId? {
    return if (!childId.isNullOrEmpty() && !deviceId.isNullOrEmpty())
        ChildAndDeviceId(
            childId = this.childId,
            deviceId = this.deviceId,
            student = this.student
        )
    else null
}

/**
 * Needs only a non-empty childId; deviceId is passed through as stored and may still be null or
 * empty.
 */
fun DefaultChildEntity.toNullableChildAndDeviceId(): NullableChildAndDeviceId? {
    return if (!childId.isNullOrEmpty())
        NullableChildAndDeviceId(
            childId = this.childId,
            deviceId = this.deviceId
        )
    else null
}

/**
 * A null deviceId is passed on as an empty string.
 */
fun ChildAndDeviceId.toDefaultChildParam(): DefaultChildParam = DefaultChildParam(
    childId = childId,
    deviceId = deviceId ?: ""
)

fun DefaultChildParam.toDefaultChildRequest(): DefaultChildRequest = DefaultChildRequest(
    childId = childId,
    deviceId = deviceId
)
