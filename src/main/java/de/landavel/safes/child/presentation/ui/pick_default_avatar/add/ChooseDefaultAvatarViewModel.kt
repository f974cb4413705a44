/*
 * Loads the default avatar URLs, split into boy and girl lists, as soon as the view model is
 * created, and lets the screen pick one. fetchAvatars runs getAllAvatars; on success it refills
 * both snapshot lists and clears the error flag, and on failure it sets isFetchError. fetchAvatars
 * is public, so it can be run again after a failure. selectAvatar sends the chosen URL to
 * setAvatarUriToCache and then stores a new Event in avatarSelectDone, whether that call succeeds
 * or fails.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.add

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject

@HiltViewModel
class ChooseDefaultAvatarViewModel @Inject constructor(
    private val childInteractor: ChildInteractor
) : BaseViewModel() {
    /**
     * These lists are changed in place and never reassigned, so anything holding them sees each
     * refresh.
     */
    var boyAvatars: SnapshotStateList<String> = mutableStateListOf()
    var girlAvatars: SnapshotStateList<String> = mutableStateListOf()

    /**
     * The flag is kept in Compose state, so reading isFetchError during composition ties the UI to
     * its changes.
     */
    private val isFetchErrorState = mutableStateOf(false)
    var isFetchError: Boolean
        get() = isFetchErrorState.value
        set(value) {
            isFetchErrorState.value = value
        }

    /**
     * A new Event object is stored for each selection, so two selections in a row still give two
     * distinct values.
     */
    private val avatarSelectDoneState = mutableStateOf<Event<Unit>?>(null)
    var avatarSelectDone: Event<Unit>?
        get() = avatarSelectDoneState.value
        set(value) {
            avatarSelectDoneState.value = value
        }

    init {
        fetchAvatars()
    }

    fun fetchAvatars() {
        // Each list is cleared before it is filled, so a repeated fetch replaces the old URLs
        // instead of adding to them.
        onProgress(
            invoke(
                interactor = childInteractor.getAllAvatars,
                params = Unit,
                onSuccess = { defaultChildAvatar ->
                    isFetchError = false
                    boyAvatars.clear()
                    boyAvatars.addAll(defaultChildAvatar.boyAvatars)
                    girlAvatars.clear()
                    girlAvatars.addAll(defaultChildAvatar.girlAvatars)
                }
            )
        ).onError {
            isFetchError = true
        }
    }

    fun selectAvatar(avatarUrl: String) {
        // Both callbacks emit the same Event.
        invoke(
            interactor = childInteractor.setAvatarUriToCache,
            params = avatarUrl,
            onSuccess = {
                avatarSelectDone = Event(Unit)
            },
            onError = {
                avatarSelectDone = Event(Unit)
            }
        )
    }
}
