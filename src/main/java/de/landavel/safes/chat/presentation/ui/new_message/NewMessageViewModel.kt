/*
 * Lists chat contacts, creates a private chat channel for a chosen contact, and checks the family
 * extra group limit. Results come back through Compose state. createChannel sets
 * onCreateChatChannel and mirrors the call's progress into createChannelLoading.
 * checkIsWithinFamilyExtraGroupLimit stores the allowed group count, then publishes the limit
 * Event. Both actions wrap their invoke call in onError.
 */
package de.landavel.safes.chat.presentation.ui.new_message

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.domain.model.CreateChannel
import de.landavel.safes.chat.domain.model.CreatePvChannelParam
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class NewMessageViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val accessInteractor: AccessInteractor,
) : BaseViewModel() {

    var onCreateChatChannel: Event<CreateChannel>? by mutableStateOf(null)

    /**
     * Starts the contact query as soon as the ViewModel is constructed, before any screen calls a
     * method.
     */
    val chatContactList: LiveData<List<ChatContact>> = invoke(
        interactor = chatInteractor.getChatContacts,
        params = Unit,
    ).toLiveData(true, true)

    val messagingActionsAccess: Flow<MessagingAccess> = accessInteractor.messagingActionAccess(Unit)

    var familyExtraGroupLimit: Event<Boolean>? by mutableStateOf(null)
    var createChannelLoading: Boolean by mutableStateOf(false)
    /**
     * Typed Int from its initial 0; only checkIsWithinFamilyExtraGroupLimit updates it.
     */
    var familyExtraGroupCount by mutableStateOf(0)

    fun createChannel(chatContact: ChatContact) {
        onError(
            invoke(
                interactor = chatInteractor.createPvChatChannel,
                params = CreatePvChannelParam(chatContact),
                onSuccess = { onCreateChatChannel = Event(it) },
            )
        ).onProgressChanged {
            // Lets the screen show a loading state while the channel is being created.
            createChannelLoading = it
        }
    }

    fun checkIsWithinFamilyExtraGroupLimit() {
        onError(
            invoke(
                interactor = chatInteractor.getIsWithinFamilyExtraGroupLimit,
                params = Unit,
                onSuccess = {
                    this.familyExtraGroupCount = it.allowedGroupCount
                    familyExtraGroupLimit = Event(it.isWithinFamilyExtraGroupLimit)
                }
            )
        )
    }
}
