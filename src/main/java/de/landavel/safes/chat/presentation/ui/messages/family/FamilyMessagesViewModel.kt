/*
 * Supplies the family chat list with channels, last messages and messaging access as flows, each
 * created once when the view model is constructed. It also asks the chat interactor whether the
 * parent-name sheet should appear and turns a positive answer into a one-off Event held in Compose
 * state.
 */
package de.landavel.safes.chat.presentation.ui.messages.family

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
class FamilyMessagesViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val accessInteractor: AccessInteractor
) : BaseViewModel() {

    /**
     * Stays null until the check reports true, and each positive result assigns a new Event
     * instance so that repeated results still change the state.
     */
    var shouldBeShownGetParentNameSheet: Event<Unit>? by mutableStateOf(null)
    val channels: Flow<List<ChatChannel>> = chatInteractor.familyChannels(Unit)

    val lastMessages: Flow<List<LastMessage>> = chatInteractor.familyLastMessages(Unit)
    val messagingActionAccess: Flow<MessagingAccess> = accessInteractor.messagingActionAccess(Unit)

    fun shouldBeShownParentNameSheet() {
        // A false result leaves the state untouched, so an event that was already set is not
        // cleared here.
        chatInteractor.shouldBeShownGetParentNameSheet(Unit) {
            if (it) {
                shouldBeShownGetParentNameSheet = Event(Unit)
            }
        }
    }

    /**
     * This only triggers the fetch and returns nothing; any updated data arrives through the flows
     * above.
     */
    fun fetchChannelsRecentMessage() {
        chatInteractor.fetchFamilyChannelsRecentMessage(Unit)
    }
}
