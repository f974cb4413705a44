/*
 * Renders one chat channel: a top bar chosen by channel type, a paged message list, and at the
 * bottom either a message input or an admin-only banner. ChatScreen connects ChatViewModel to the
 * UI. For a non-null channel id it loads the members, stores the id and refreshes the history,
 * then collects the channel info and permission flows as Compose state and passes plain values and
 * callback objects down to ChatContent. A lifecycle observer and the window's soft-input mode are
 * tied to the screen's time in composition, and each is handed back as a DisposableEffect result.
 * ChatContent lays the list out bottom-up and chooses its footer from the send permission, while
 * getNextItem reads the neighbouring message from a paging snapshot.
 */
package de.landavel.safes.chat.presentation.ui.chat

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.ChannelType
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.presentation.ui.chat.component.ChatTopBar
import de.landavel.safes.chat.presentation.ui.chat.component.GroupChatTopBar
import de.landavel.safes.chat.presentation.ui.chat.component.SendMessage

/**
 * With a null channelId nothing is loaded, and the screen shows whatever the view model's flows
 * already hold.
 */
@Composable
fun ChatScreen(
    channelId: String?,
    onBack: () -> Unit,
    navigateToChatOptionSheet: (
        channelId: String?,
        isAdmin: Boolean,
        shouldShowLeave: Boolean,
    ) -> Unit,
    viewModel: ChatViewModel = hiltViewModel(),
) {
    // The effect restarts only when the onDeleteGroupResult reference changes, not on every
    // recomposition. onBack is called only when getContentIfNotHandled returns non-null content.
    LaunchedEffect(viewModel.onDeleteGroupResult) {
        viewModel.onDeleteGroupResult?.getContentIfNotHandled()?.let {
            onBack()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, this effect is disposed and the observer
    // is added to the new owner. The block's last expression must be a DisposableEffectResult, and
    // LifecycleObserverDisposable is what this block returns for that.
    DisposableEffect(lifecycleOwner) {
        val observer = ChannelStopObserver(channelId, viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // Runs again for each distinct channelId, always making the three calls in this order. A null
    // id skips all of them.
    LaunchedEffect(channelId) {
        if (channelId != null) {
            viewModel.fetchChannelMembers(channelId)
            viewModel.SetChatChannelId(channelId)
            viewModel.updateChannelHistory()
        }
    }
    // Holds null until the flow emits. Until then the type is null, so the top bar's when falls to
    // the else branch and draws nothing.
    val channelInfo = viewModel.channelInfo.collectAsState(null)

    val context = LocalContext.current
    // The safe cast gives null when the composition context is not an Activity, and the soft-input
    // change below is then skipped.
    val activity = context as? Activity
    DisposableEffect(Unit) {
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens, so the input row at
        // the bottom stays above it. Keyed on Unit, this runs once while the screen is in
        // composition, and SoftInputModeReset is returned as the disposal result.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        SoftInputModeReset(activity)
    }
    val keyboardManager = LocalSoftwareKeyboardController.current
    val canDeleteGroup = viewModel.canDeleteChannel.collectAsState(false)
    // Starts as null, meaning the permission is not known yet. ChatContent shows neither the input
    // nor the banner in that state.
    val canSendMessage = viewModel.canSendMessage.collectAsState(null)
    BaseScaffold(
        topBar = {
            when (channelInfo.value?.type) {
                // Group and Announcement channels share one top bar. isAnnouncement tells them
                // apart, and groupSize falls back to 0 while no info is present.
                ChannelType.Group,
                ChannelType.Announcement,
                -> {
                    // ChatOptionsOpener receives the State holders channelInfo and canDeleteGroup
                    // themselves, not their current values, along with the keyboard controller and
                    // the navigation callback.
                    GroupChatTopBar(
                        name = channelInfo.value?.name,
                        onBack = onBack,
                        onOptionClick = ChatOptionsOpener(
                            keyboardManager = keyboardManager,
                            navigateToChatOptionSheet = navigateToChatOptionSheet,
                            channelInfo = channelInfo,
                            canDeleteGroup = canDeleteGroup,
                        ),
                        groupSize = channelInfo.value?.size ?: 0,
                        isAnnouncement = channelInfo.value?.type == ChannelType.Announcement,
                    )
                }

                // One-to-one chats get only an avatar, a name and a back action, with no options
                // entry.
                ChannelType.OneToOne -> {
                    ChatTopBar(
                        conversationAvatar = channelInfo.value?.avatar,
                        conversationName = channelInfo.value?.name,
                        onBack = onBack,
                    )
                }

                else -> {}
            }
        },
        content = {
            StringSnackbarEffect(
                viewModel.message,
                ChatErrorHandler(
                    keyboardManager = keyboardManager,
                    snackbarController = it,
                ),
            )

            val chatHistory = viewModel.chatHistory.collectAsLazyPagingItems()
            val messageToSend = viewModel.messageToSend
            val isDeletedChannel = channelInfo.value?.isDeleted ?: false
            val chatHistoryLoading = viewModel.chatHistoryLoading
            val sendMessageLoading = viewModel.sendMessageLoading
            val isPvChannel = viewModel.isPvChannel

            ChatContent(
                message = messageToSend,
                onMessageChange = MessageToSendSetter(viewModel),
                sendMessage = SendMessageAction(viewModel),
                chatHistory = chatHistory,
                isChannelDeleted = isDeletedChannel,
                chatHistoryLoading = chatHistoryLoading,
                sendMessageLoading = sendMessageLoading,
                onRetryClick = ResendMessageFunction(viewModel),
                canSendMessage = canSendMessage.value,
                isPvChannel = isPvChannel,
            )
        },
    )
}

/**
 * Holds no state of its own apart from the list scroll state; all data and actions arrive as
 * parameters from ChatScreen.
 */
@Composable
fun ChatContent(
    message: String,
    onMessageChange: (String) -> Unit,
    sendMessage: () -> Unit,
    chatHistory: LazyPagingItems<Message>,
    isChannelDeleted: Boolean,
    chatHistoryLoading: Boolean,
    sendMessageLoading: Boolean,
    onRetryClick: (Message) -> Unit,
    canSendMessage: Boolean?,
    isPvChannel: Boolean,
) {
    // Remembered across recompositions, so the scroll position is kept when pages load or messages
    // change.
    val lazyColumnState = rememberLazyListState()
    AppColor { appColor ->

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the list all the height the footer leaves free. reverseLayout
            // places item 0 at the bottom and starts the view scrolled to it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(appColor.primaryShadow7),
                state = lazyColumnState,
                reverseLayout = true,
            ) {
                // ChatLazyListContent returns a function taking a LazyListScope, invoked here with
                // the LazyColumn's receiver so the items are added to this list.
                ChatLazyListContent(
                    chatHistory = chatHistory,
                    isChannelDeleted = isChannelDeleted,
                    isPvChannel = isPvChannel,
                    onRetryClick = onRetryClick,
                )(this)
            }

            // Footer cases: true and not deleted shows the input; false shows the banner even for
            // a deleted channel; null shows nothing; deleted with true also shows nothing.
            if (isChannelDeleted.not() && canSendMessage == true) {
                SendMessage(
                    modifier = Modifier,
                    message = message,
                    onMessageChange = onMessageChange,
                    onSendMessageClick = sendMessage,
                    loading = sendMessageLoading,
                )
            }
            if (canSendMessage == false) {
                // An 84dp strip with rounded top corners only, so it reads as a panel rising from
                // the bottom edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(84.dp)
                        .background(
                            appColor.primaryShadow5, shape = RoundedCornerShape(
                                topStart = 16.dp, topEnd = 16.dp,
                                bottomStart = 0.dp, bottomEnd = 0.dp
                            )
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The three texts sit in one wrapped Row so they read as a single sentence,
                    // with the middle word bold and padded 2dp on each side.
                    Row(
                        modifier = Modifier
                            .wrapContentSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {


                        Text(
                            text = stringResource(id = R.string.only),
                            color = appColor.onBackground,
                            textAlign = TextAlign.Start,
                            style = Type.regular.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.admin),
                            modifier = Modifier
                                .padding(horizontal = 2.dp),
                            color = appColor.onBackground,
                            textAlign = TextAlign.Start,
                            style = Type.bold.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.can_send_messages),
                            color = appColor.onBackground,
                            textAlign = TextAlign.Start,
                            style = Type.regular.body1,
                        )
                    }
                }
            }
        }
    }
}

// Falls back to the item at the given index when there is no next item.
@Suppress("TooGenericExceptionCaught")
fun getNextItem(itemSnapshotList: ItemSnapshotList<Message>, index: Int): Message? {
    return try {
        // Example: for a snapshot of three items, index 0 returns item 1, while index 2 asks for
        // index 3, which is out of range, and the catch returns item 2. Entries may be null paging
        // placeholders, which is why the result is nullable.
        itemSnapshotList[index + 1]
    } catch (e: Throwable) {
        // This lookup sits outside the try, so an index that is itself out of range throws from
        // here. Because Throwable is caught, any error from the first lookup also ends up at this
        // line.
        itemSnapshotList[index]
    }
}
