/*
 * Flat Room query result combining a channel row with its required access columns.
 */
package de.landavel.safes.chat.data.local.model

import androidx.room.Embedded

data class ChannelWithAccess(
    @Embedded val familyChannelEntity: ChannelEntity,
    @Embedded val extra: ChannelAccessEntity,
)
