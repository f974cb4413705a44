/*
 * Connection state for one child's device, identified by both ids.
 */
package de.landavel.safes.child.domain.model

data class ChildConnectionStatus(val childId: String, val deviceId: String, val connectionState: ChildConnectionState)
