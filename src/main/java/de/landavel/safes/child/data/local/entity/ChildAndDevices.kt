/*
 * Pairs one children row with every child_devices row whose child_id equals that child's local id.
 */
package de.landavel.safes.child.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ChildAndDevices(
    @Embedded val child: ChildEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "child_id",
    )
    val devices: List<ChildDeviceEntity>,
)
