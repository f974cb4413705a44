/*
 * Keeps the chosen channel id and derives the channel's info and member list from it through the
 * chat interactor. Neither flow emits until SetChatChannelId is called, and fetchChannelMembers
 * starts a separate fetch through the interactor.
 */
package de.landavel.safes.chat.presentation.ui.chat.channel_members

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.domain.model.ChannelMember
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
@Suppress("EXPERIMENTAL_API_USAGE")
class ChannelMemberViewModel @Inject constructor(
    private val interactor: ChatInteractor
) : BaseViewModel() {
    /**
     * Null until an id is set, which keeps both derived flows silent.
     */
    private val _channelId = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest drops the previous channel's subscription whenever a new id arrives.
     */
    var channelInfo: Flow<ChatChannel?> = _channelId
        .filterNotNull()
        .flatMapLatest { channelId ->
            interactor.channelInfoById.invoke(channelId)
        }

    var members: Flow<List<ChannelMember>> = _channelId
        .filterNotNull()
        .flatMapLatest { channelId ->
            interactor.channelMembers.invoke(channelId)
        }

    fun fetchChannelMembers(channelId: String) {
        invoke(interactor.fetchChannelMembersInfo, params = channelId)
    }

    fun SetChatChannelId(id: String) {
        // tryEmit on a MutableStateFlow always succeeds, and setting the same id again emits
        // nothing.
        _channelId.tryEmit(id)
    }
}
