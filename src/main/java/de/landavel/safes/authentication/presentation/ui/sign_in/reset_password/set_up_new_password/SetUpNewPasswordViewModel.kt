/*
 * Holds the Compose state for the new-password field and starts the reset request. passwordChanged
 * stores each typed value and recomputes the error and enabled flags. setPassword then pushes a
 * ResetPasswordParam into LiveData, which the interactor turns into a result wrapped in Event.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPassword
import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPasswordParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
internal class SetUpNewPasswordViewModel @Inject constructor(
    val interactor: AuthInteractor
) : BaseViewModel() {

    var password by mutableStateOf("")
    var passwordIsError by mutableStateOf(false)
    var isEnabled by mutableStateOf(false)

    private var _resetPasswordParam: MutableLiveData<ResetPasswordParam> = MutableLiveData()
    /**
     * Each new param switches to a fresh interactor request, and each result it emits is wrapped
     * in an Event.
     */
    var resetPasswordResult: LiveData<Event<ResetPassword>> = _resetPasswordParam.switchMap {
        interactor.resetPassword.invoke(param = it).toLiveData(true, true)
    }.map { Event(it) }

    fun setPassword() {
        // Sends whatever passwordChanged last stored, so the field must be updated before this is
        // called.
        _resetPasswordParam.value = ResetPasswordParam(newPassword = password)
    }

    fun passwordChanged(value: String) {
        password = value
        // Enabled once the password has at least 8 characters and no request is running
        isEnabled = password.length >= 8 && progress.value != true
        // Example: 7 characters sets the error flag and keeps the button disabled, while 8 clears
        // the error.
        passwordIsError = password.length < 8
    }
}
