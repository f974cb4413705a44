/*
 * Holds the Compose state of the new-account form and runs two requests: setting a password
 * through AuthInteractor and joining an integration by token. Each SetPasswordParam put into
 * _setPasswordParam starts a new setPassword call, whose results reach setPasswordResult wrapped
 * in Event. Typing and the privacy checkbox both recompute confirmButtonEnabled from the
 * 8-character minimum.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.model.set_password.SetPassword
import de.landavel.safes.authentication.domain.model.set_password.SetPasswordParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.integration.domain.usecase.interactor.IntegrationInteractor

import javax.inject.Inject

@HiltViewModel
class SetupNewAccountViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val integrationInteractor: IntegrationInteractor
) : BaseViewModel() {

    var password by mutableStateOf("")
    var passwordIsError by mutableStateOf(false)
    var confirmButtonEnabled by mutableStateOf(false)
    var isPrivacyChecked by mutableStateOf(false)

    private var _setPasswordParam = MutableLiveData<SetPasswordParam>()
    /**
     * switchMap drops the previous request's LiveData when a new param arrives, so only the latest
     * call's results reach observers, and nothing runs while setPasswordResult is unobserved.
     */
    var setPasswordResult: LiveData<Event<SetPassword>> = _setPasswordParam.switchMap { param ->
        authInteractor
            .setPassword
            .invoke(param)
            .toLiveData(true, true)
    }.map { Event(it) }

    fun setPassword() {
        // Assigning value starts the request and, as a LiveData setValue, must happen on the main
        // thread.
        _setPasswordParam.value = SetPasswordParam(password = password)
    }

    fun passwordChanged(value: String) {
        // Checks the incoming value, not the stored password: a 7-character entry sets the error,
        // 8 clears it.
        passwordIsError = value.length < 8
        password = value
        // The button also needs the accepted privacy policy, and stays disabled while progress is true.
        confirmButtonEnabled = passwordIsError.not() && isPrivacyChecked && progress.value != true
    }

    fun privacyPolicyChanged(checked: Boolean) {
        isPrivacyChecked = checked
        // Reads the stored password, so checking the box after 8 characters were typed enables the
        // button.
        confirmButtonEnabled = isPrivacyChecked && password.length >= 8
    }

    fun loginUsingToken(token: String) {
        // Only failure is handled here: the onError lambda turns the confirm button off.
        integrationInteractor
            .joinIntegration
            .invoke(token, onError = {
                confirmButtonEnabled = false
            })
            .onError()
    }

}
