/*
 * Pairs a device ID with a child ID as one immutable value.
 */
package de.landavel.safes.child.domain.model

data class ChildSetup(
    val deviceId: String,
    val childId: String,
)
