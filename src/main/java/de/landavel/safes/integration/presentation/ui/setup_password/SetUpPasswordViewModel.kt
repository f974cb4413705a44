/*
 * Backs the set-up-password screen. passwordChanged keeps the password field, its error flag and
 * the confirm button in step. setPassword sends the typed password as a reset request, and its
 * results reach observers of resetPasswordResult wrapped in Event.
 */
package de.landavel.safes.integration.presentation.ui.setup_password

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
class SetUpPasswordViewModel @Inject constructor(
    val interactor: AuthInteractor
) : BaseViewModel() {

    var password by mutableStateOf("")
    var passwordIsError by mutableStateOf(false)
    var confirmButtonEnabled by mutableStateOf(false)

    private var _resetPasswordParam = MutableLiveData<ResetPasswordParam>()
    /**
     * Each new ResetPasswordParam replaces the previous request source, so only the latest call's
     * results are delivered.
     */
    var resetPasswordResult: LiveData<Event<ResetPassword>> = _resetPasswordParam.switchMap { param ->
        interactor.resetPassword.invoke(param).toLiveData(true, true)
    }.map { Event(it) }

    fun setPassword() {
        _resetPasswordParam.value = ResetPasswordParam(newPassword = password)
    }

    fun passwordChanged(value: String) {
        // Stored first because both flags below read password: 8 characters with no request in
        // progress enables the button and clears the error, while 7 disables it and sets the
        // error.
        password = value
        confirmButtonEnabled = password.length >= 8 && progress.value != true
        passwordIsError = password.length < 8
    }

}
