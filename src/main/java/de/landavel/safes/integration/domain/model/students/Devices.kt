/*
 * Holds one device of a student, with its last known location empty by default.
 */
package de.landavel.safes.integration.domain.model.students

data class Devices(
    val id: String?,
    val owner: String?,
    val platform: String?,
    val deviceName: String?,
    val displayName: String?,
    val lastLocation: LastLocation = LastLocation()
)
