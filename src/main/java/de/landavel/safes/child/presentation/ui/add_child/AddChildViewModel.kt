/*
 * Drives the add-child form: name, birth year, gender and avatar live in Compose state that the
 * screen reads, and the setters change them. confirm checks the fields in a fixed order and, only
 * if all pass, asks the interactor to create the child, then publishes the new child's id through
 * createChildSuccess. Before leaving for the avatar picker, the form is written to the
 * interactor's child cache. On return, setIsFromCrop(true) reads that cache back so the entered
 * values survive the round trip.
 */
package de.landavel.safes.child.presentation.ui.add_child

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.ChildCache
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject

@HiltViewModel
class AddChildViewModel @Inject constructor(
    private var childInteractor: ChildInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {

    init {
        // Runs once for each ViewModel instance, so the event is logged when the screen's
        // ViewModel is first created, not on every recomposition.
        webEngageAnalytics.logEvent("add_new_child")
    }

    var childName: String by mutableStateOf("")
        private set

    var childNameError: Boolean by mutableStateOf(false)

    // Distinct JVM name so it does not clash with the private childName setter
    @JvmName("setChildName1")
    fun setChildName(name: String) {
        // Clears the name error on each edit, so the error stays visible only until the user types
        // again.
        childNameError = false
        childName = name
    }

    var birthYear: String by mutableStateOf("")
        private set

    fun setChildBirthYear(year: String) {
        birthYear = year
    }

    var gender: Gender by mutableStateOf(Gender.NotDefined)
        private set

    fun setChildGender(gender: Gender) {
        this.gender = gender
    }

    var childAvatar: String? by mutableStateOf(null)
        private set

    fun confirm() {
        if (validate()) {
            createChild()
        }
    }

    var createChildSuccess: Event<String>? by mutableStateOf(null)
        private set

    private fun createChild() {
        // The success callback wraps the created child's id in an Event, which the screen observes
        // through createChildSuccess.
        childInteractor.createChild(CreateChildParam(childAvatar, birthYear, gender, childName)) {
            createChildSuccess = Event(it.id)
        }
            .onProgress()
            .onError()
    }

    private fun validate(): Boolean {
        // Checks run in order and stop at the first failure, so only one message is set. For
        // example, name "Al" (length 2) with no year reports only the name error; a 3-character
        // name passes.
        if (childName.length < 3) {
            childNameError = true
            setMessageStringId(R.string.device_name_length_error)
            return false
        } else if (birthYear.isEmpty()) {
            setMessageStringId(R.string.select_birth_year)
            return false
        } else if (gender == Gender.NotDefined) {
            setMessageStringId(R.string.select_gender)
            return false
        }
        return true
    }

    var navigateToChooseAvatar: Event<Unit>? by mutableStateOf(null)

    fun cacheDataAndNavigateToChooseAvatar() {
        // Empty strings are cached as null, so a later restore skips them and the current values
        // stay. Navigation fires on both success and error, so a failed cache write never blocks
        // the avatar step.
        childInteractor.cacheChildData(
            ChildCache(
                name = childName.ifEmpty { null },
                birthYear = birthYear.ifEmpty { null },
                gender = gender.name,
                avatar = childAvatar
            ),
            onError = { navigateToChooseAvatar = Event(Unit) },
            onSuccess = { navigateToChooseAvatar = Event(Unit) }
        )
    }

    fun setIsFromCrop(fromCrop: Boolean) {
        if (fromCrop) {
            // Each cached field is applied only when it is non-null, and a null cache changes
            // nothing.
            childInteractor.getChildCacheData(Unit) {
                it?.name?.let { cacheName ->
                    childName = cacheName
                }
                it?.gender?.let { cacheGender ->
                    gender = Gender.getGender(cacheGender)
                }
                it?.birthYear?.let { cacheBirthYear ->
                    birthYear = cacheBirthYear
                }
                it?.avatar?.let { cacheAvatar ->
                    childAvatar = cacheAvatar
                }
            }
        }
    }
}
