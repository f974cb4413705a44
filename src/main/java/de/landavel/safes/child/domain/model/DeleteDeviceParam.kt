/*
 * Holds child and device IDs in the same order as DefaultChildParam.
 */
package de.landavel.safes.child.domain.model

data class DeleteDeviceParam(
    val childId: String,
    val deviceId: String,
)
