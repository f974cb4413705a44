/*
 * Renders the channel list for the page a pager currently shows. Page 0 draws family channels,
 * page 1 school channels, and any other page index draws nothing. Each page picks one of three
 * states in order: a loading indicator while its loading flag is set, a rounded lazy list when it
 * has channels, or an empty-state placeholder otherwise. Each row pairs a channel with its latest
 * message, found by matching the channel id in that page's last-message list. The row then goes to
 * ChannelItem with position flags and a click callback, and this function keeps no state of its
 * own.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.presentation.ui.messages.component.ChannelItem
import de.landavel.safes.chat.presentation.ui.messages.component.FamilyNoMessage
import de.landavel.safes.chat.presentation.ui.messages.component.SchoolNoMessage

/**
 * Recomposes when pagerState.currentPage changes, since the branch is read from it. Any
 * (ChatChannel) -> Unit, such as a NavigateToChannelChat instance, can be passed as
 * onChannelItemClick to handle row taps.
 */
@Composable
internal fun FamilyMessagesPageContent(
    pagerState: PagerState,
    familyChannelsLoading: Boolean,
    familyChannels: List<ChatChannel>,
    appColors: Colors,
    schoolChannelsLoading: Boolean,
    schoolChannels: List<ChatChannel>,
    familyLastMessages: List<LastMessage>,
    onChannelItemClick: (ChatChannel) -> Unit,
    schoolLastMessages: List<LastMessage>,
) {
    // Page 0 shows the family channels, page 1 the school channels.
    when (pagerState.currentPage) {
        0 -> {
            // Order matters: the loading check comes first, so a non-empty list stays hidden
            // behind BaseLoading while familyChannelsLoading is true. Only a finished load with
            // zero channels reaches FamilyNoMessage.
            when {
                familyChannelsLoading -> BaseLoading()
                familyChannels.isNotEmpty() -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(appColors.background, RoundedCornerShape(10.dp))
                    ) {
                        // The index drives the first/last flags and the divider. For three
                        // channels, index 0 is first, index 2 is last, and dividers follow only
                        // indices 0 and 1.
                        itemsIndexed(familyChannels) { index, chatChannel ->
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // find returns the first entry whose channelId matches, or null
                                // when the channel has no last message; ChannelItem then gets null
                                // text. Each row scans the whole list, so the cost grows with
                                // channels times messages.
                                val lastMessage = familyLastMessages.find { it.channelId == chatChannel.id }

                                ChannelItem(
                                    avatar = chatChannel.avatar,
                                    name = chatChannel.name,
                                    lastMessage = lastMessage?.lastMessage,
                                    unreadMessageCount = chatChannel.unreadMessages,
                                    lastMessageTime = familyLastMessages.find { it.channelId == chatChannel.id }?.time,
                                    isFirstItem = index == 0,
                                    isLastItem = index == familyChannels.size - 1,
                                    onItemClick = remember(onChannelItemClick, chatChannel) {
                                        { onChannelItemClick(chatChannel) }
                                    },
                                    isDeleted = chatChannel.isDeleted,
                                    groupType = chatChannel.type,
                                    isFamily = true
                                )
                                // Skipping the divider after the last row leaves no line at the
                                // list bottom. A single-channel list is both first and last item
                                // and gets no divider.
                                if (index != familyChannels.size - 1) {
                                    Divider(
                                        modifier = Modifier
                                            .padding(12.dp)
                                            .fillMaxWidth()
                                            .height(1.dp),
                                        color = appColors.primaryShadow7
                                    )
                                }
                            }
                        }
                    }
                }

                else -> FamilyNoMessage()
            }
        }

        1 -> {
            when {
                // Same precedence as the family page: loading wins over content, and an empty
                // finished list shows SchoolNoMessage.
                schoolChannelsLoading -> BaseLoading()
                schoolChannels.isNotEmpty() -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(appColors.background, RoundedCornerShape(10.dp))
                    ) {
                        itemsIndexed(schoolChannels) { index, chatChannel ->
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Mirrors the family row, but searches schoolLastMessages and
                                // passes isFamily = false, so rows are marked as school channels.
                                ChannelItem(
                                    avatar = chatChannel.avatar,
                                    name = chatChannel.name,
                                    lastMessage = schoolLastMessages.find { it.channelId == chatChannel.id }?.lastMessage,
                                    unreadMessageCount = chatChannel.unreadMessages,
                                    lastMessageTime = schoolLastMessages.find { it.channelId == chatChannel.id }?.time,
                                    isFirstItem = index == 0,
                                    isLastItem = index == schoolChannels.size - 1,
                                    onItemClick = remember(onChannelItemClick, chatChannel) {
                                        { onChannelItemClick(chatChannel) }
                                    },
                                    isDeleted = chatChannel.isDeleted,
                                    groupType = chatChannel.type,
                                    isFamily = false
                                )
                                if (index != schoolChannels.size - 1) {
                                    Divider(
                                        modifier = Modifier
                                            .padding(12.dp)
                                            .fillMaxWidth()
                                            .height(1.dp),
                                        color = appColors.primaryShadow7
                                    )
                                }
                            }
                        }
                    }
                }

                else -> SchoolNoMessage()
            }
        }
    }
}
