/*
 * Carries the app version name sent to the update-check endpoint.
 */
package de.landavel.safes.update.data.remote.model

data class UpdateStatusRequest(
    val versionName: String
)
