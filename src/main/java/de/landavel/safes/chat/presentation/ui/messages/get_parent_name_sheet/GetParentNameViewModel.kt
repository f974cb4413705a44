/*
 * Backs the sheet that asks the parent for a name. Text input is held in Compose state, and saving
 * sends it to the parent interactor as the full name of the parent. A successful update sets
 * saveResult to a new Event, while the onProgress and onError calls are chained onto the same
 * update.
 */
package de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.parent.domain.model.UpdateParentParam
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import javax.inject.Inject

@HiltViewModel
class GetParentNameViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val parentInteractor: ParentInteractor
) : BaseViewModel() {

    var parentName by mutableStateOf("")
    var saveResult: Event<Unit>? by mutableStateOf(null)

    /**
     * This goes through the chat interactor rather than the parent interactor used for saving.
     */
    fun setParentNameSheetVisit() {
        chatInteractor.storeParentNameVisited(Unit)
    }

    fun parentNameChange(value: String) {
        parentName = value
    }

    fun saveParentName() {
        // Blank input such as "   " is dropped without calling the interactor or reporting
        // anything.
        if (parentName.isNotEmpty() && parentName.isNotBlank()) {
            parentInteractor.updateParent(
                UpdateParentParam(fullName = parentName),
                onSuccess = {
                    saveResult = Event(Unit)
                }
            ).onProgress().onError()
        }
    }

}
