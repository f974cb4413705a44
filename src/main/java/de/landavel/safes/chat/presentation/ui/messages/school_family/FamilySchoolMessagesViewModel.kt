/*
 * Exposes family and school chat channels, with their last messages, as flows from the chat
 * interactor, and a messaging access flow from the access interactor. Screens collect these flows.
 * The two fetch methods only ask the interactor to refresh recent messages.
 * shouldBeShownParentNameSheet runs a check and publishes a true result as an Event in Compose
 * state.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class FamilySchoolMessagesViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val accessInteractor: AccessInteractor,
) : BaseViewModel() {

    /**
     * Each flow is created once at construction, so every collector reads the same instance for
     * the ViewModel's lifetime.
     */
    val familyChannels: Flow<List<ChatChannel>> = chatInteractor.familyChannels(Unit)
    val familyLastMessages: Flow<List<LastMessage>> = chatInteractor.familyLastMessages(Unit)

    val schoolChannels: Flow<List<ChatChannel>> = chatInteractor.schoolChannels(Unit)
    val schoolLastMessages: Flow<List<LastMessage>> = chatInteractor.schoolLastMessages(Unit)

    /**
     * Stays null until shouldBeShownParentNameSheet gets a true result; a false result leaves the
     * current value unchanged.
     */
    var shouldBeShownGetParentNameSheet: Event<Unit>? by mutableStateOf(null)

    val messagingActionsAccess: Flow<MessagingAccess> = accessInteractor.messagingActionAccess(Unit)

    fun shouldBeShownParentNameSheet() {
        invoke(
            interactor = chatInteractor.shouldBeShownGetParentNameSheet,
            params = Unit,
            onSuccess = {
                if (it) shouldBeShownGetParentNameSheet = Event(Unit)
            },
        )
    }

    /**
     * No onSuccess handler is passed, so neither fetch method changes any state held here.
     */
    fun fetchFamilyChannelsRecentMessage() {
        invoke(
            interactor = chatInteractor.fetchFamilyChannelsRecentMessage,
            params = Unit,
        )
    }

    fun fetchSchoolChannelsRecentMessage() {
        invoke(
            interactor = chatInteractor.fetchSchoolChannelsRecentMessage,
            params = Unit,
        )
    }
}
