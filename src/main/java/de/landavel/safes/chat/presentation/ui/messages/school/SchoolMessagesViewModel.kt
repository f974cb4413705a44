/*
 * Holds the school chat screen's state: two interactor flows for channels and last messages, plus
 * Compose state that gets a one-shot Event when the interactor reports the parent-name sheet
 * should appear.
 */
package de.landavel.safes.chat.presentation.ui.messages.school

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SchoolMessagesViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor
) : BaseViewModel() {
    /**
     * Both flows are built once at construction and are not collected here; the screen subscribes
     * to them.
     */
    val channels: Flow<List<ChatChannel>> = chatInteractor.schoolChannels(Unit)
    val lastMessages: Flow<List<LastMessage>> = chatInteractor.schoolLastMessages(Unit)

    var shouldBeShownGetParentNameSheet by mutableStateOf<Event<Unit>?>(null)

    fun shouldBeShownParentNameSheet() {
        chatInteractor.shouldBeShownGetParentNameSheet(Unit) { shouldBeShown ->
            if (shouldBeShown) {
                // A new Event on each true answer lets the UI react once per answer; a false
                // answer leaves the previous value in place.
                shouldBeShownGetParentNameSheet = Event(Unit)
            }
        }
    }

    fun fetchChannelsRecentMessage() {
        chatInteractor.fetchSchoolChannelsRecentMessage(Unit)
    }
}
