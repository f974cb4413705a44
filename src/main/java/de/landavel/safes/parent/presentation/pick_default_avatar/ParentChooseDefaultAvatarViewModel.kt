/*
 * Backs a screen where a parent picks an avatar from a fetched list. Compose state holds the list,
 * a fetch-error flag, the chosen URL and a one-shot completion event, so the UI redraws when any
 * of them changes. On creation it starts loading the list and preselects the avatar stored in the
 * cached parent data. Picking an avatar writes its URL to the cache and then signals completion.
 */
package de.landavel.safes.parent.presentation.pick_default_avatar

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor

import javax.inject.Inject

@HiltViewModel
class ParentChooseDefaultAvatarViewModel @Inject constructor(
    private val parentInteractor: ParentInteractor
) : BaseViewModel() {
    var avatars: SnapshotStateList<String> = mutableStateListOf<String>()
    private val isFetchErrorState = mutableStateOf(false)
    var isFetchError
        get() = isFetchErrorState.value
        set(value) {
            isFetchErrorState.value = value
        }

    private val avatarSelectDoneState = mutableStateOf<Event<Unit>?>(null)
    var avatarSelectDone
        get() = avatarSelectDoneState.value
        set(value) {
            avatarSelectDoneState.value = value
        }

    private val selectedAvatarState = mutableStateOf<String?>(null)
    var selectedAvatar
        get() = selectedAvatarState.value
        set(value) {
            selectedAvatarState.value = value
        }

    init {
        fetchAvatars()
        // This cache read starts after the fetch, so the list and the preselection arrive
        // independently; a null result leaves selectedAvatar at null.
        parentInteractor.getParentCacheData.invoke(Unit) {
            it?.run { selectedAvatar = avatar }
        }
    }

    fun fetchAvatars() {
        onProgress(
            parentInteractor.getAvatars.invoke(Unit) {
                isFetchError = false
                // Clearing first means a repeated fetch replaces the list instead of appending
                // duplicates.
                avatars.clear()
                avatars.addAll(it)
            }
        ).onError {
            // Only this path sets the flag to true, and the next successful fetch resets it.
            isFetchError = true
        }
    }

    fun selectAvatar(avatarUrl: String) {
        // Both callbacks post a fresh Event, so avatarSelectDone changes whether or not the cache
        // write succeeded.
        parentInteractor.setAvatarUriToCache.invoke(
            avatarUrl,
            onSuccess = { avatarSelectDone = Event(Unit) },
            onError = { avatarSelectDone = Event(Unit) }
        )
    }
}
