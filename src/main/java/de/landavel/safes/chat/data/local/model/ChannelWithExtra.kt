/*
 * Room query result pairing a channel row with optional extra columns.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.Embedded

/**
 * Room leaves extra null when its embedded columns are all null.
 */
data class ChannelWithExtra(
    @Embedded val channelEntity: ChannelEntity,
    @Embedded val extra: ChannelExtraEntity?
)
