/*
 * Plain data class, not a Room table, holding one channel's boolean access flags.
 */
package de.landavel.safes.chat.data.local.model

data class ChannelAccessEntity(
    val channelId: String,
    val read: Boolean,
    val write: Boolean,
    val get: Boolean,
    val delete: Boolean,
    val update: Boolean,
    val manage: Boolean,
    val join: Boolean,
)
