/*
 * Supplies the child management screen with the children-and-devices stream and reacts to named
 * events from the shared universal event bus. A child must be chosen with setCurrentChildId before
 * a delete confirmation arrives, because deleteChild acts only on that stored id. Edit events
 * become a new editChildDevice Event for the screen to observe, while the delete request event
 * itself only logs analytics.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.DeleteChildParam
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ChildManagementViewModel @Inject constructor(
    private val childInteractor: ChildInteractor,
    private val universalEventHandler: UniversalEventHandler,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {
    var children: Flow<List<ChildAndDevice>> = childInteractor.childrenAndDevices
        .invoke(Unit)

    private var currentChildId: String? = null

    var editChildDevice by mutableStateOf<Event<Unit>?>(null)

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
            // Each event's content is read through contentIfNotHandled, and a branch acts only
            // when that is non-null; names not listed here are ignored.
            universalEventHandler.universalEventBus.collect {
                when (it.name) {
                    "confirm_delete_child_device" -> {
                        it.event.contentIfNotHandled?.let { deleteChild() }
                    }
                    "edit_child_device" -> {
                        it.event.contentIfNotHandled?.let {
                            webEngageAnalytics.logEvent("child_mgmt_edit_save")
                            // Assigning a new Event lets the screen react to each edit through
                            // Compose state.
                            editChildDevice = Event(Unit)
                        }
                    }
                    "delete_child_device" -> {
                        // This branch only logs; the deletion itself waits for the separate
                        // confirm_delete_child_device event.
                        it.event.contentIfNotHandled?.let {
                            webEngageAnalytics.logEvent("child_mgmt_delete")
                        }
                    }
                }
            }
        }
    }


    private fun deleteChild() {
        // With no child chosen yet, the confirmation does nothing.
        currentChildId?.let { childId ->
            onError(childInteractor.deleteChild(DeleteChildParam(childId)))
        }
    }

    fun getCurrentChildId(): String? = currentChildId

    fun setCurrentChildId(childId: String) {
        currentChildId = childId
    }

    fun webEngageRetryPairingEvent() {
        webEngageAnalytics.logEvent("child_retry_pairing")
    }
}
