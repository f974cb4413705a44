package de.landavel.safes.chat.presentation.ui.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageParam
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val parentInteractor: ParentInteractor,
    private val eventHandler: UniversalEventHandler
) : BaseViewModel() {

    var messageToSend by mutableStateOf("")
    private var _channelId: MutableStateFlow<String?> = MutableStateFlow(null)
    var chatHistory: Flow<PagingData<Message>> by mutableStateOf(flowOf())
        private set
    var onDeleteGroupResult: Event<Unit>? by mutableStateOf(null)
    var chatHistoryLoading: Boolean by mutableStateOf(false)
        private set
    var sendMessageLoading: Boolean by mutableStateOf(false)
        private set

    /**
     * Null ids are skipped and repeats of the same id are ignored, so the channel query starts
     * only once per distinct id. A new id cancels the previous channel's flow.
     */
    var channelInfo: Flow<ChatChannel?> = _channelId.filterNotNull().distinctUntilChanged()
        .flatMapLatest { channelId ->
            chatInteractor.channelInfoById.invoke(channelId)
        }

    val canSendMessage = _channelId.filterNotNull().distinctUntilChanged()
        .flatMapLatest {
            // Null results are dropped, so collectors keep the last known permission rather than
            // receiving null.
            chatInteractor.canSendMessage(it).filterNotNull()
        }

    val canDeleteChannel = _channelId.filterNotNull().distinctUntilChanged()
        .flatMapLatest {
            chatInteractor.canDeleteChannel(it).filterNotNull()
        }

    /**
     * Stays true until a channel id is set.
     */
    var isPvChannel by mutableStateOf(true)

    init {
        viewModelScope.launch {
            eventHandler.universalEventBus.collect { event ->
                when (event.name) {
                    "chat_group_delete_confirm" -> {
                        // Deletion runs only when the event still yields content; a null result
                        // skips it.
                        event.event.getContentIfNotHandled()?.let {
                            deleteChatGroup()
                        }
                    }
                }
            }
        }
    }

    private fun deleteChatGroup() {
        viewModelScope.launch {
            // A StateFlow always holds a value, so this returns the current id at once; while it
            // is still null, no delete request is sent.
            _channelId.firstOrNull()?.let { args ->
                chatInteractor.deleteChatGroup.invoke(
                    param = args,
                    onError = {
                        println()
                    },
                    onSuccess = {
                        onDeleteGroupResult = Event(Unit)
                    },
                )
            }
        }
    }


    fun SetChatChannelId(id: String) {
        // tryEmit on a MutableStateFlow never fails, and re-emitting an equal id does not restart
        // the derived flows.
        _channelId.tryEmit(id)
        // private channel ids contain "_pv_"
        isPvChannel = id.lowercase().contains("_pv_")
    }

    fun updateChannelHistory() {
        // Does nothing before a channel id is set. Each call replaces chatHistory with a new
        // paging flow.
        _channelId.value?.let { channelId ->
            parentInteractor.getParent.invoke(Unit, onSuccess = { parent ->
                chatHistory = chatInteractor.chatHistory.invoke(channelId to parent.parentId)

            })
        }
    }

    fun sendMessage() {
        // The draft is cleared on both success and error.
        _channelId.value?.let { channelId ->
            onError(chatInteractor.sendMessage.invoke(MessageParam(channelId, messageToSend), onSuccess = {
                messageToSend = ""
            }, onError = {
                messageToSend = ""
            })).onProgressChanged {
                sendMessageLoading = it
            }
        }
    }

    fun resendMessage(item: Message) {
        _channelId.value?.let {
            onError(chatInteractor.resendMessage.invoke(param = item)).onProgressChanged {
                sendMessageLoading = it
            }
        }
    }

    fun setLastSeen(channelId: String) {
        chatInteractor.setChannelsLastSeen.invoke(param = channelId)
    }

    fun setChannelUnreadMessagesToZero(channelId: String) {
        chatInteractor.clearUnreadMessageCount.invoke(param = channelId)
    }

    fun fetchChannelMembers(channelId: String) {
        chatInteractor.fetchChannelMembersInfo.invoke(channelId)
    }
}
