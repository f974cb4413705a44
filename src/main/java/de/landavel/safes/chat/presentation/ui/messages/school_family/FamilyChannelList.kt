/*
 * Adds the family channels as rows to a lazy list. When invoked with a LazyListScope, it registers
 * one item per channel. Each item is a column holding a ChannelItem marked as family, with a thin
 * divider between rows. A tap on a row sends that row's channel to the supplied callback.
 * Last-message text and time come from a separate list matched by channel id, so the two lists
 * need not share order or length.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.presentation.ui.messages.component.ChannelItem

/**
 * Reads only its constructor values, so the rows show the lists exactly as they were passed in.
 */
internal class FamilyChannelList(
    private val familyChannels: List<ChatChannel>,
    private val familyLastMessages: List<LastMessage>,
    private val onChannelItemClick: (ChatChannel) -> Unit,
    private val appColors: Colors,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is given, so items are identified by position, and every row reports null as its
        // content type, which puts them all under one type.
        lazyColumn.itemsIndexed(
            items = familyChannels,
            contentType = { _, _ -> null },
            itemContent = { index, channel ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The last message and time are found by channel id in familyLastMessages and
                    // stay null without a match. isFirstItem and isLastItem mark the first and last index,
                    // so a single channel gets both.
                    ChannelItem(
                        avatar = channel.avatar,
                        name = channel.name,
                        lastMessage = familyLastMessages.find { it.channelId == channel.id }?.lastMessage,
                        unreadMessageCount = channel.unreadMessages,
                        lastMessageTime = familyLastMessages.find { it.channelId == channel.id }?.time,
                        isFirstItem = index == 0,
                        isLastItem = index == familyChannels.size - 1,
                        onItemClick = { onChannelItemClick(channel) },
                        isDeleted = channel.isDeleted,
                        groupType = channel.type,
                        isFamily = true
                    )
                    // Dividers go only between rows. With three channels, indices 0 and 1 get one
                    // and index 2 does not, so the list ends without a trailing line.
                    if (index != familyChannels.size - 1) {
                        Divider(
                            modifier = Modifier
                                .padding(all = 12.dp)
                                .fillMaxWidth()
                                .height(1.dp),
                            color = appColors.primaryShadow7
                        )
                    }
                }
            }
        )
    }
}
