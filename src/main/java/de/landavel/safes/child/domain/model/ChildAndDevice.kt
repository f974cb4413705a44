/*
 * Pairs a child with a device, which may be null.
 */
package de.landavel.safes.child.domain.model

data class ChildAndDevice(
    val child: Child,
    val device: ChildDevice?
)
