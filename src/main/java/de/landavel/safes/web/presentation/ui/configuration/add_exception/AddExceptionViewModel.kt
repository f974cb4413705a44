/*
 * Keeps the typed domain and the block-or-allow choice as Compose state, checks the domain against
 * a regex in addException, and only on a match posts a parameter that starts the interactor
 * request. Observers get the result from addExceptionResult wrapped in an Event, and
 * exceptionChanged clears the error flag that a failed check sets.
 */
package de.landavel.safes.web.presentation.ui.configuration.add_exception

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.AddWebExceptionParam
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebRule
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddExceptionViewModel @Inject constructor(
    private val interactor: WebInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    var exception by mutableStateOf("")
    var blockState by mutableStateOf<BlockState>(BlockState.Allowed)

    private var _addExceptionParam = MutableLiveData<AddWebExceptionParam>()
    /**
     * switchMap starts a new interactor call each time a parameter is posted and stops following
     * the previous one, so nothing runs before a valid addException.
     */
    val addExceptionResult: LiveData<Event<WebRule>> =
        _addExceptionParam.switchMap { param ->
            interactor.addDomainException.invoke(param).toLiveData(true, true)
        }.map {
            Event(it)
        }

    var exceptionHasError: Boolean by mutableStateOf(false)

    /**
     * "my-site.de" matches, while "localhost", "-a.com" and "a_b.com" fail; at least one dot is
     * required.
     */
    private val domainRegexPattern =
        "^[A-Za-z0-9]{1,63}(?:-[A-Za-z0-9]{1,63})*(?:-(?!\\.[A-Za-z0-9]{1,63}$))?(?:\\.[A-Za-z0-9]{1,63}(?:-[A-Za-z0-9]{1,63})*)+$"

    init {
        webEngageAnalytics.logEvent("web_filter_add_exception")
    }

    /**
     * matches needs the whole text to fit, so an empty entry fails.
     */
    private fun validateException() = domainRegexPattern.toRegex().matches(exception)

    fun exceptionChanged(value: String) {
        exceptionHasError = false
        exception = value
    }

    fun addException() {
        exceptionHasError = !validateException()

        if (!exceptionHasError) {
            // The flag sent is true only when Blocked is selected.
            _addExceptionParam.value = AddWebExceptionParam(exception, blockState == BlockState.Blocked)
        } else {
            setMessageStringId(R.string.web_filter_exception_error_message)
        }
    }

    /**
     * State changes only when isBlocked is true, so blockChanged(false, Blocked) keeps the current
     * mode.
     */
    fun blockChanged(isBlocked: Boolean, state: BlockState) {
        when (state) {
            BlockState.Allowed -> if (isBlocked) blockState = BlockState.Allowed
            BlockState.Blocked -> if (isBlocked) blockState = BlockState.Blocked
            else -> {}
        }
    }
}
