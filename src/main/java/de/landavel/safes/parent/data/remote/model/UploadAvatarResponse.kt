/*
 * Carries the single message string from the avatar upload response.
 */
package de.landavel.safes.parent.data.remote.model

data class UploadAvatarResponse(
    val message: String
)
