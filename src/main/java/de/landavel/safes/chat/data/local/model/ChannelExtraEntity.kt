package de.landavel.safes.chat.data.local.model

/**
 * lastSeen is nullable, so a channel can exist here without one.
 */
internal data class ChannelExtraEntity(
    val channelId: String,
    val lastSeen: Long?,
)
