/*
 * Renders the new-message screen: a header for starting a group or private chat, followed by
 * contacts that open a private channel when tapped. NewMessageScreen reads the access flags,
 * progress, contacts and one-shot events from the view model. It passes plain values and callbacks
 * down to NewMessageContent. Channel creation and the group-limit check report back through event
 * objects, and each event reruns a LaunchedEffect that either navigates or shows a snackbar.
 */
package de.landavel.safes.chat.presentation.ui.new_message

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.presentation.ui.new_message.component.ContactItem
import de.landavel.safes.chat.presentation.ui.new_message.component.NewMessagesTopBar
import de.landavel.safes.chat.presentation.ui.new_message.component.SelectGroupOrContact

@Composable
fun NewMessageScreen(
    onBack: () -> Unit,
    navigateToNewChat: (String) -> Unit,
    navigateToCreateChatGroup: () -> Unit,
    viewModel: NewMessageViewModel = hiltViewModel()
) {
    // Starts from MessagingAccess.default until the flow emits, so the permission flags are
    // defined on the first composition.
    val messagingAccess by viewModel.messagingActionsAccess
        .collectAsState(MessagingAccess.default)

    // Resolved here in composable scope because stringResource cannot be called inside the
    // LaunchedEffect coroutine; familyExtraGroupCount is formatted into the warning text.
    val exceedLimitMessage = stringResource(
        R.string.exceed_family_extra_group_limit,
        viewModel.familyExtraGroupCount
    )

    // Holds null until the LiveData has a value, and the check below treats null as still loading.
    val isLoading by viewModel.progress.observeAsState()

    // Keyed on the event object, so each new event instance relaunches the block; a null event or
    // a null channelId leads to no navigation.
    LaunchedEffect(viewModel.onCreateChatChannel) {
        viewModel.onCreateChatChannel?.getContentIfNotHandled()?.channelId?.let {
            navigateToNewChat.invoke(it)
        }
    }

    BaseScaffold(
        topBar = {
            NewMessagesTopBar(onBack = onBack)
        }
    ) { snackbarController ->
        LaunchedEffect(viewModel.familyExtraGroupLimit) {
            // true opens group creation, while false keeps the user here and shows a warning
            // titled with the create-group string.
            viewModel.familyExtraGroupLimit?.getContentIfNotHandled()?.let { isLimitRemained ->
                when (isLimitRemained) {
                    true -> navigateToCreateChatGroup()
                    false -> snackbarController.show(
                        type = SnackbarType.Warning,
                        titleId = R.string.create_group_title,
                        message = exceedLimitMessage
                    )
                }
            }
        }
        // Errors from the view model's message are shown with the Error snackbar type, unlike the
        // group-limit Warning above.
        StringSnackbarEffect(viewModel.message) {
            snackbarController.show(type = SnackbarType.Error, message = it)
        }

        // Loading is shown until the progress is known to be false
        when {
            isLoading != false -> BaseLoading()
            else -> NewMessageContent(
                viewModel.chatContactList.observeAsState(listOf()).value,
                viewModel::createChannel,
                viewModel.createChannelLoading,
                viewModel::checkIsWithinFamilyExtraGroupLimit,
                canStartPvChat = messagingAccess.startPrivateChat,
                canStartGroupChat = messagingAccess.startGroupChat,
            )
        }
    }

}

@Composable
private fun NewMessageContent(
    chatContactList: List<ChatContact>,
    onChatContactClick: (ChatContact) -> Unit,
    createChannelLoading: Boolean,
    onCreateGroupClick: () -> Unit,
    canStartPvChat: Boolean,
    canStartGroupChat: Boolean,
) {
    AppColor { colors ->
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // The header is always shown, and it gets both permission flags.
                SelectGroupOrContact(
                    onCreateGroupClick = onCreateGroupClick,
                    canStartGroupChat = canStartGroupChat,
                    canStartPvChat = canStartPvChat,
                )
            }
            // Contacts are listed only when private chats are allowed.
            if (canStartPvChat) {
                itemsIndexed(chatContactList) { index, item ->
                    val isLast = index == chatContactList.size - 1
                    // Rebuilt whenever the loading flag, callback or contact changes; while
                    // createChannelLoading is true, taps do nothing, so a second channel request
                    // cannot start from the list.
                    val onClick = remember(createChannelLoading, onChatContactClick, item) {
                        {
                            when (createChannelLoading) {
                                true -> Unit
                                else -> onChatContactClick(item)
                            }
                        }
                    }
                    // The same loading flag is passed on so each item can reflect the pending
                    // request.
                    ContactItem(
                        isLastItem = isLast,
                        contact = item,
                        onItemClick = onClick,
                        loading = createChannelLoading
                    )
                }
            }
        }
    }
}
