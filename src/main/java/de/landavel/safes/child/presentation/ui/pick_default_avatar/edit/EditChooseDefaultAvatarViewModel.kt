/*
 * Shows the default avatars for a single gender while a child is being edited. At init it reads
 * the cached child data, copies the gender and current avatar from it when they are present, and
 * only then calls fetchAvatars. That order matters because fetchAvatars reads childGender only
 * when its result arrives, to choose the boy or girl list. fetchAvatars is called only from the
 * cache read's success callback. selectAvatar stores the chosen URL through setAvatarUriToCache
 * and emits a new avatarSelectDone Event in every outcome.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.edit

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.model.ChildCache
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject

@HiltViewModel
class EditChooseDefaultAvatarViewModel @Inject constructor(
    private val childInteractor: ChildInteractor
) : BaseViewModel() {
    /**
     * This list holds only the avatars for childGender, and it is refilled in place on each
     * successful fetch.
     */
    var avatars: SnapshotStateList<String> = mutableStateListOf()

    /**
     * The value stays Girl unless the cache supplies a gender. For example, a cache entry with no
     * gender leaves Girl, so girl avatars are listed.
     */
    private val childGenderState = mutableStateOf<Gender>(Gender.Girl)
    var childGender: Gender
        get() = childGenderState.value
        set(value) {
            childGenderState.value = value
        }

    /**
     * This stays null when there is no cache entry or the entry has no avatar. Nothing else in
     * this class reads it.
     */
    private val childAvatarState = mutableStateOf<String?>(null)
    var childAvatar: String?
        get() = childAvatarState.value
        set(value) {
            childAvatarState.value = value
        }

    private val isFetchErrorState = mutableStateOf(false)
    var isFetchError: Boolean
        get() = isFetchErrorState.value
        set(value) {
            isFetchErrorState.value = value
        }

    private val avatarSelectDoneState = mutableStateOf<Event<Unit>?>(null)
    var avatarSelectDone: Event<Unit>?
        get() = avatarSelectDoneState.value
        set(value) {
            avatarSelectDoneState.value = value
        }

    init {
        // The cache read comes before the avatar fetch, so the list is chosen with the cached
        // gender and not with the Girl default.
        invoke(
            interactor = childInteractor.getChildCacheData,
            params = Unit,
            onSuccess = { childCache: ChildCache? ->
                childCache?.let {
                    // A null gender leaves the current value as it is, and the raw value goes
                    // through Gender.getGender before it is stored.
                    it.gender?.let { gender ->
                        childGender = Gender.getGender(gender)
                    }
                    it.avatar?.let { avatar ->
                        childAvatar = avatar
                    }
                }
                fetchAvatars()
            }
        )
    }

    fun fetchAvatars() {
        // childGender is read when the result arrives. If childGender changes later, the list is
        // not filtered again until fetchAvatars runs once more.
        onProgress(
            invoke(
                interactor = childInteractor.getAllAvatars,
                params = Unit,
                onSuccess = { defaultChildAvatar ->
                    isFetchError = false
                    avatars.clear()

                    when (childGender) {
                        // For example, a cached Boy with three boy URLs and five girl URLs gives a
                        // list of three.
                        Gender.Boy -> {
                            avatars.addAll(defaultChildAvatar.boyAvatars)
                        }
                        Gender.Girl -> {
                            avatars.addAll(defaultChildAvatar.girlAvatars)
                        }
                        // Without a known gender the boy avatars are offered
                        Gender.NotDefined -> {
                            avatars.addAll(defaultChildAvatar.boyAvatars)
                        }
                    }
                }
            )
        ).onError {
            // After a failure the list keeps whatever was shown before.
            isFetchError = true
        }
    }

    fun selectAvatar(avatarUrl: String) {
        // The screen is notified even if caching fails.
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
