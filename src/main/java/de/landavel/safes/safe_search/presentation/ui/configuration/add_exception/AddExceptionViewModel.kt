/*
 * Holds the form state for adding a safe-search exception: the typed word, an error flag and
 * whether the word is blocked or allowed. All three live in Compose state, so screens that read
 * them recompose when they change. addException checks the word against a pattern. If it passes,
 * addException pushes an AddExceptionParam into a LiveData, and the switchMap turns that into an
 * interactor call whose result reaches observers wrapped in Event. If it fails, it sets an error
 * message instead. The call runs only while addExceptionResult is observed.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.AddExceptionParam
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddExceptionViewModel @Inject constructor(
    private val interactor: SafeSearchInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    /**
     * Compose state backing exception, so writes through the property recompose any composable
     * reading it.
     */
    private val exceptionState = mutableStateOf("")
    var exception: String
        get() = exceptionState.value
        set(value) {
            exceptionState.value = value
        }

    private val exceptionHasErrorState = mutableStateOf(false)
    var exceptionHasError: Boolean
        get() = exceptionHasErrorState.value
        set(value) {
            exceptionHasErrorState.value = value
        }

    private val blockStateHolder = mutableStateOf<BlockState>(BlockState.Allowed)
    var blockState: BlockState
        get() = blockStateHolder.value
        set(value) {
            blockStateHolder.value = value
        }

    /**
     * Anchored pattern allowing one or more Unicode letters or digits 0-9 and nothing else: "news"
     * passes, while "news site", "news.com" and the empty string fail.
     */
    private val exceptionRegexPattern = "^[\\p{L}0-9]+\$"

    private val _addExceptionParam = MutableLiveData<AddExceptionParam>()
    /**
     * Each new value set on _addExceptionParam starts a fresh interactor call, and switchMap drops
     * the earlier source, so a quick second submit replaces the first result stream.
     */
    val addExceptionResult: LiveData<Event<Unit>> = _addExceptionParam.switchMap {
        interactor.addException(it).toLiveData(true, true)
    }.map {
        Event(it)
    }

    init {
        webEngageAnalytics.logEvent("safe_search_new_exception")

    }

    private fun validateException(value: String) = exceptionRegexPattern.toRegex().matches(value)

    /**
     * Clears the error on every edit, so the error shows only until the user types again.
     */
    fun exceptionChanged(value: String){
        exceptionHasError = false
        exception = value
    }

    fun addException() {
        // Validation runs only on submit, and the flag stays set until exceptionChanged resets it.
        exceptionHasError = !validateException(exception)
        if (!exceptionHasError)
        // Blocked maps to true and Allowed to false.
        _addExceptionParam.value = AddExceptionParam(
            exception, blockState == BlockState.Blocked)
        else
            setMessageStringId(R.string.safe_search_exception_error_message)
    }

    /**
     * blockState changes only when isBlocked is true, and then takes the passed state. For
     * example, blockChanged(true, Blocked) sets Blocked, while blockChanged(false, Blocked) leaves
     * it unchanged.
     */
    fun blockChanged(isBlocked: Boolean, state: BlockState) {
        if (state == BlockState.Allowed) {
            if (isBlocked) {
                blockState = BlockState.Allowed
            }
        } else if (state == BlockState.Blocked && isBlocked) {
            blockState = BlockState.Blocked
        }
    }
}
