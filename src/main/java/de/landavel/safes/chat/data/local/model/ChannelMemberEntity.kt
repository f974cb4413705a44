package de.landavel.safes.chat.data.local.model

import de.landavel.safes.chat.domain.model.ChannelCategory
import de.landavel.safes.chat.domain.model.MemberRole

/**
 * Links a userId to a channelId with that member's role and display data.
 */
internal data class ChannelMemberEntity(
    val id: String,
    val userId: String,
    val channelId: String,
    val channelCategory: ChannelCategory,
    val name: String,
    val avatar: String?,
    val role: MemberRole,
)
