/*
 * Pairs a device id with a child id as one value.
 */
package de.landavel.safes.profile.domain.model

data class ChildSetup(
    val deviceId: String,
    val childId: String
)
