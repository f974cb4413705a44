/*
 * Backs the edit-child form: each field is Compose state, filled either from the server by child
 * id or, after returning from avatar cropping, from data cached before leaving the screen. confirm
 * validates the form and then writes an UpdateChildParam into _editionChildParam. That write
 * drives childEditionResult, which runs the update request and emits its outcome as an Event.
 * Callers must set childId and fromCrop before calling getChildByChildId.
 */
package de.landavel.safes.child.presentation.ui.edit_device

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.ChildCache
import de.landavel.safes.child.domain.model.ChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.UpdateChild
import de.landavel.safes.child.domain.model.UpdateChildParam
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject

@HiltViewModel
class EditDeviceViewModel @Inject constructor(
    private val childInteractor: ChildInteractor,
    private val universalEventHandler: UniversalEventHandler,
) : BaseViewModel() {

    var avatar: String? by mutableStateOf(null)
    var birthYear: String by mutableStateOf("")
    var name: String by mutableStateOf("")
    var childNameError: Boolean by mutableStateOf(false)
    var gender: Gender by mutableStateOf(Gender.Girl)
    /**
     * Assigning a value here is what starts an update request, through the switchMap in
     * childEditionResult.
     */
    var _editionChildParam: MutableLiveData<UpdateChildParam> = MutableLiveData()
    var childId: String? by mutableStateOf(null)
    /**
     * Holds a one-shot Event. It is set whether caching succeeds or fails, so navigation never
     * depends on the cache outcome.
     */
    var navigateToChooseAvatar: Event<Unit>? by mutableStateOf(null)
    var fromCrop: Boolean by mutableStateOf(false)

    /**
     * Each new param swaps in a fresh updateChild source, with progress and error reporting
     * enabled. Each result is wrapped in an Event so observers can consume it once.
     */
    var childEditionResult: LiveData<Event<UpdateChild>> = _editionChildParam.switchMap {
        childInteractor.updateChild(it).toLiveData(
            withProgress = true,
            withError = true
        )
    }.map { Event(it) }

    /**
     * Only non-null cached values overwrite the current fields, so unsaved parts keep their
     * defaults. Passing false changes nothing here, and the fromCrop property is not touched.
     */
    fun setIsFromCrop(fromCrop: Boolean) {
        if (fromCrop) {
            childInteractor.getChildCacheData(
                param = Unit,
                onSuccess = {
                    it?.let {
                        it.name?.let { name = it }
                        it.gender?.let { gender = Gender.getGender(it) }
                        it.birthYear?.let { birthYear = it }
                        it.avatar?.let { avatar = it }
                    }
                }
            )
        }
    }

    fun getChildByChildId() {
        // Reads the fromCrop property, not setIsFromCrop's argument. When it is true, the server
        // copy is skipped so it cannot overwrite the restored cached edits. A null childId is sent
        // as an empty string.
        if (!fromCrop) {
            childInteractor.getChildByChildId(
                param = ChildParam(childId.orEmpty()),
                onSuccess = {
                    it?.let {
                        name = it.name
                        avatar = it.avatar
                        birthYear = it.birthday
                        gender = it.gender
                    }
                }
            )
        }
    }

    private fun validate(): Boolean {
        // Only the first failing check is reported. For example, name "Al" has 2 characters and
        // fails, even if the birth year is also empty. Only the name check sets childNameError.
        when {
            name.length < 3 -> {
                childNameError = true
                setMessageStringId(R.string.device_name_length_error)
                return false
            }

            birthYear.isEmpty() -> {
                setMessageStringId(R.string.select_birth_year)
                return false
            }

            gender == Gender.NotDefined -> {
                setMessageStringId(R.string.select_gender)
                return false
            }
        }
        return true
    }

    fun cacheDataAndNavigateToChooseAvatar() {
        childInteractor.cacheChildData(
            param = ChildCache(
                name = if (name.isEmpty()) null else name,
                birthYear = if (birthYear.isEmpty()) null else birthYear,
                gender = gender.name,
                avatar = avatar
            ),
            onError = {
                navigateToChooseAvatar = Event(Unit)
            },
            onSuccess = {
                navigateToChooseAvatar = Event(Unit)
            }
        )
    }

    fun setChildName(value: String) {
        // Clears the name error as soon as the user edits the name.
        childNameError = false
        name = value
    }

    fun setChildGender(value: Gender) {
        gender = value
    }

    fun confirm() {
        if (!validate()) return
        saveChild()
    }

    private fun saveChild() {
        val childId = childId
        // Nothing is sent when childId is null or "-1", so confirm then ends silently after
        // validation.
        if (childId != null && this.childId != "-1") {
            _editionChildParam.value = UpdateChildParam(
                childId = childId,
                avatar = avatar,
                birthday = birthYear,
                gender = gender,
                name = name
            )
        }
    }

}
