/*
 * Renders the family chat channel list and connects it to a view model's streams.
 * FamilyMessagesScreen collects access rights, last messages and channels as state. On entry it
 * runs the parent-name sheet check and the recent-message fetch, and it routes snackbar messages
 * and navigation callbacks. MessagesContent holds no state of its own: it shows a loading
 * indicator, the channel list or an empty-state view, and shows a new-message button only when not
 * loading and at least one chat kind may be started. Last messages are matched to channels by
 * channel id each time the list renders.
 */
package de.landavel.safes.chat.presentation.ui.messages.family

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFloatingActionButton
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.presentation.ui.messages.component.ChannelItem
import de.landavel.safes.chat.presentation.ui.messages.component.FamilyNoMessage
import de.landavel.safes.chat.presentation.ui.messages.component.MessagesTopBar

@Composable
fun FamilyMessagesScreen(
    navigateToNewMessage: () -> Unit,
    navigateToChatPage: (channelId: String) -> Unit,
    onBack: () -> Unit,
    navigateToChooseNameSheet: () -> Unit,
    model: FamilyMessagesViewModel = hiltViewModel()
) {
    // Until the flow emits, MessagingAccess.default is used, so the button's first visibility
    // follows whatever that default allows.
    val messagingActionAccess by model.messagingActionAccess.collectAsState(
        MessagingAccess.default
    )
    // Both lists start empty. While progress is still false and no channels have arrived,
    // MessagesContent renders FamilyNoMessage, so the empty state can appear briefly before data
    // loads.
    val lastMessages by model.lastMessages.collectAsState(listOf())
    val channels by model.channels.collectAsState(listOf())

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. The name-sheet check is called before the recent-message fetch.
    LaunchedEffect(Unit) {
        model.shouldBeShownParentNameSheet()
        model.fetchChannelsRecentMessage()
    }

    // Keyed on the event object, so this reruns only when a new event instance is assigned, not on
    // every recomposition. The sheet opens only when getContentIfNotHandled gives a non-null value.
    LaunchedEffect(model.shouldBeShownGetParentNameSheet) {
        model.shouldBeShownGetParentNameSheet?.getContentIfNotHandled()?.let {
            navigateToChooseNameSheet()
        }
    }

    BaseScaffold(
        topBar = {
            MessagesTopBar(
                onBack = onBack
            )
        }
    ) { scaffoldState ->
        StringSnackbarEffect(model.message) {
            // Every string emitted by model.message is shown as an Error snackbar, whatever its
            // content.
            scaffoldState.show(
                type = SnackbarType.Error,
                message = it
            )
        }

        // Unlike the other streams, progress is LiveData. Its initial false means the content
        // branch, not the spinner, renders until the first value arrives.
        val progress by model.progress.observeAsState(initial = false)

        // A channel click passes only the channel id to navigation, not the ChatChannel itself.
        MessagesContent(
            chatChannelList = channels,
            onNewMessageClick = navigateToNewMessage,
            onChannelItemClick = {
                navigateToChatPage(it.id)
            },
            lastMessages = lastMessages,
            loading = progress,
            canStartPvChat = messagingActionAccess.startPrivateChat,
            canStartGroupChat = messagingActionAccess.startGroupChat
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessagesContent(
    chatChannelList: List<ChatChannel>,
    onNewMessageClick: () -> Unit,
    onChannelItemClick: (chatChannel: ChatChannel) -> Unit,
    lastMessages: List<LastMessage>,
    loading: Boolean,
    canStartPvChat: Boolean,
    canStartGroupChat: Boolean
) {
    AppColor { appColors ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Loading takes priority. While true, neither the list nor the empty state is shown,
            // even if channels are already present.
            if (loading) {
                BaseLoading()
            } else if (chatChannelList.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // weight(1f) lets the list fill the remaining height of the surrounding Column
                    // instead of sizing to its content.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .background(
                                color = appColors.background,
                                shape = RoundedCornerShape(10.dp)
                            )
                    ) {
                        // The history header stays pinned at the top while the list scrolls.
                        // stickyHeader is the reason for the ExperimentalFoundationApi opt-in.
                        stickyHeader {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(appColors.primaryShadow7)
                                    .align(Alignment.Start)
                                    .padding(horizontal = 18.dp)
                                    .padding(top = 24.dp, bottom = 16.dp),
                                text = stringResource(id = R.string.messages_history),
                                style = Type.semiBold.body2,
                                textAlign = TextAlign.Start,
                                color = appColors.primaryShadow2
                            )
                        }
                        itemsIndexed(chatChannelList) { i, channel ->
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // The last message and time come from two separate linear searches
                                // of lastMessages by channel id. A channel with no match gets null
                                // for both. With three channels, i = 0 is the first item and i = 2
                                // the last; a single channel is both first and last.
                                ChannelItem(
                                    avatar = channel.avatar,
                                    name = channel.name,
                                    lastMessage = lastMessages.find { it.channelId == channel.id }?.lastMessage,
                                    unreadMessageCount = channel.unreadMessages,
                                    lastMessageTime = lastMessages.find { it.channelId == channel.id }?.time,
                                    isFirstItem = i == 0,
                                    isLastItem = i == chatChannelList.size - 1,
                                    onItemClick = { onChannelItemClick(channel) },
                                    isDeleted = channel.isDeleted,
                                    groupType = channel.type,
                                    isFamily = true
                                )
                                // Dividers go only between items. With three channels, dividers
                                // follow items 0 and 1, but not item 2.
                                if (i != chatChannelList.size - 1)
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
            } else {
                // Reached only when loading is false and the channel list is empty.
                FamilyNoMessage()
            }
            // The button is hidden while loading. Otherwise either permission alone is enough; for
            // example, startPrivateChat false with startGroupChat true still shows it. It is
            // declared after the content in the Box, so it draws on top of the list at the bottom
            // end.
            if (!loading && (canStartPvChat || canStartGroupChat)) {
                BaseFloatingActionButton(
                    modifier = Modifier
                        .padding(end = 24.dp, bottom = 18.dp)
                        .align(Alignment.BottomEnd),
                    iconId = R.drawable.ic_new_message,
                    onClick = onNewMessageClick,
                    backgroundColor = appColors.primary
                )
            }
        }
    }
}
