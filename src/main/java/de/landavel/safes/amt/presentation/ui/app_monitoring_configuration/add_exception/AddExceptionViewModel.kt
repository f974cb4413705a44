/*
 * Backs the add-exception form by keeping the typed keyword, its error flag and the chosen
 * BlockState as Compose state. addException checks the keyword and then either sets
 * _addExceptionParam or sets an error message id. Setting _addExceptionParam makes switchMap start
 * an interactor request, and the result reaches observers as an Event.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception

import android.util.Patterns

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.AddExceptionParam
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import java.util.regex.Pattern

import javax.inject.Inject

@HiltViewModel
class AddExceptionViewModel @Inject constructor(
    private val interactor: AmtInteractor,
    webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {
    var exception by mutableStateOf("")

    var exceptionHasError by mutableStateOf(false)

    var blockState by mutableStateOf<BlockState>(BlockState.Allowed)

    private var _addExceptionParam = MutableLiveData<AddExceptionParam>()

    /**
     * Each new param value replaces the previous source with a fresh interactor.addException call,
     * and switchMap only runs while addExceptionResult has an active observer.
     */
    val addExceptionResult = _addExceptionParam.switchMap { param ->
        return@switchMap interactor.addException(param).toLiveData(true, true)
    }.map {
        Event(it)
    }

    /**
     * Accepts one or more Unicode letters or digits, so "news" passes while "news.com", "my site"
     * and an empty string fail.
     */
    private val keywordRegexPattern: String = "^[\\p{L}0-9]+$"

    init {
        webEngageAnalytics.logEvent("app_monitor_add_exception")
        val pattern: Pattern = Patterns.DOMAIN_NAME
    }

    private fun validateException(value: String) =
        value.matches(Regex(keywordRegexPattern))

    fun exceptionChanged(value: String) {
        exceptionHasError = false
        exception = value
    }

    fun addException() {
        exceptionHasError = !validateException(exception)

        if (!exceptionHasError) {
            _addExceptionParam.value =
                AddExceptionParam(
                    exception,
                    blockState == BlockState.Blocked,
                )
        } else {
            setMessageStringId(R.string.amt_exception_error_message)
        }
    }

    /**
     * blockState only changes when isBlocked is true: (true, Allowed) gives Allowed, (true,
     * Blocked) gives Blocked, and any call with false leaves the current value unchanged.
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
