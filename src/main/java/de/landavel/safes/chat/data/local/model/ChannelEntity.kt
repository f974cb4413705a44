package de.landavel.safes.chat.data.local.model

import de.landavel.safes.chat.domain.model.ChannelCategory

/**
 * avatar, unreadMessagesCount and pvChannelUserId are nullable, so readers must handle absent
 * values.
 */
internal data class ChannelEntity(
    val id: String,
    val channelName: String,
    val avatar: String?,
    val unreadMessagesCount: Long?,
    val isDeleted: Boolean,
    val isGroup: Boolean,
    val channelCategory: ChannelCategory,
    val isDefaultGroup: Boolean,
    val size: Int,
    val pvChannelUserId: String?,
)
