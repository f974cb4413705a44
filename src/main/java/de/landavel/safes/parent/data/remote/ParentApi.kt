/*
 * Holds constant relative endpoint paths for the parent profile, its update, default avatars and
 * avatar upload.
 */
package de.landavel.safes.parent.data.remote

object ParentApi {
    const val UpdateMe = "parent/update-me"
    const val GetAvatars = "statics/parent-default-avatars"
    const val GetMe = "parent/me"
    const val UploadAvatar = "parent/upload-avatar"
}
