package de.landavel.safes.chat.data.local.model

/**
 * Only pattern is mutable; the permission flags are fixed once built.
 */
data class ChannelPermissionEntity(
    val id: String,
    var pattern: String,
    val read: Boolean,
    val write: Boolean,
    val get: Boolean,
    val delete: Boolean,
    val update: Boolean,
    val manage: Boolean,
    val join: Boolean,
)
