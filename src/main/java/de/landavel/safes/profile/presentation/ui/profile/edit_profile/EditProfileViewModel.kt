/*
 * Backs the edit-profile screen. On creation it loads the parent's name, email and avatar into
 * Compose state, and it listens on the shared event bus for an avatar-selection event that
 * restores the cached name and avatar. changeName validates the input. save sends the avatar and
 * name through updateParent unless the name is flagged. Before navigating to avatar choice, the
 * current edits are cached so setIsFromCrop can bring them back afterwards.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.parent.domain.model.ParentCache
import de.landavel.safes.parent.domain.model.UpdateParentParam
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.profile.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val parentInteractor: ParentInteractor,
    private val universalEventHandler: UniversalEventHandler
) : BaseViewModel() {

    var name by mutableStateOf("")
        private set
    var email by mutableStateOf("")
        private set
    var nameIsError by mutableStateOf(false)
        private set
    /**
     * Stays -1 until a blank entry sets it to a string resource id.
     */
    var nameErrorMessage by mutableStateOf(-1)
        private set
    var avatar by mutableStateOf<String?>(null)
        private set

    var result by mutableStateOf(false)
        private set

    /**
     * Each request is wrapped in a new Event, so the screen can consume it once.
     */
    var navigateToChooseAvatar by mutableStateOf<Event<Unit>?>(null)

    init {
        getParent()

        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope, and ignores every event name except the
            // avatar one.
            universalEventHandler.universalEventBus.collect { event ->
                when (event.name) {
                    "on_select_parent_avatar" -> {
                        // Returns null once the content is handled, so each event triggers at most
                        // one reload.
                        event.event.getContentIfNotHandled()?.let {
                            // Reload the cached name and avatar after an avatar was picked
                            setIsFromCrop()
                        }
                    }
                }
            }
        }
    }

    private fun getParent() = invoke(
        interactor = parentInteractor.getParent,
        params = Unit,
        onSuccess = {
            name = it.fullName.orEmpty()
            email = it.email.orEmpty()
            avatar = it.avatar
        }
    )

    fun changeName(enteredName: String) {
        name = enteredName
        // Entries such as "" or "   " are flagged.
        nameIsError = enteredName.isBlank() || enteredName.isEmpty()

        if (nameIsError) nameErrorMessage = R.string.name_error_message
    }

    fun save() {
        // nameIsError changes only in changeName, so this gate reflects the last typed value.
        if (nameIsError) return
        onError(
        onProgress(
            invoke(
                interactor = parentInteractor.updateParent,
                params = UpdateParentParam(
                    avatar = avatar,
                    fullName = name
                ),
                onSuccess = {
                    result = true
                },
                onError = {
                    println()
                }
            )
        )
    )
    }

    internal fun setIsFromCrop() {
        invoke(
            interactor = parentInteractor.getParentCacheData,
            params = Unit,
            onSuccess = {
                it?.let {
                    // A null field leaves the current value. For example, a cached name of null
                    // keeps the loaded name.
                    it.name?.let { t -> name = t }
                    it.avatar?.let { t -> avatar = t }
                }
            }
        )
    }

    fun cacheDataAndNavigateToChooseAvatar() {
        invoke(
            interactor = parentInteractor.cacheParentData,
            params = ParentCache(
                name = if (name.isEmpty()) null else name,
                avatar = avatar
            ),
            onSuccess = {
                navigateToChooseAvatar = Event(Unit)
            },
            onError = {
                navigateToChooseAvatar = Event(Unit)
            }
        )
    }
}
