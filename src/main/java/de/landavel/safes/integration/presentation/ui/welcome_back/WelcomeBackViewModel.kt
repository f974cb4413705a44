/*
 * Drives the welcome-back sign-in screen. It holds the typed password as Compose state and runs
 * two auth requests, a password check and a reset-password OTP request. Each request starts when
 * its parameter LiveData gets a value. The matching result LiveData then maps the output into an
 * Event.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPasswordParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class WelcomeBackViewModel @Inject constructor(private val authInteractor: AuthInteractor) :
    BaseViewModel() {

    /**
     * This is Compose state, so the UI recomposes on change. checkPassword reads it at call time,
     * so the password sent is whatever was last stored here.
     */
    var password by mutableStateOf("")

    private val _emailCheckPasswordParam =
        MutableLiveData<EmailCheckPasswordParam>()

    val emailCheckPasswordResult: LiveData<Event<EmailCheckPassword>> =
        _emailCheckPasswordParam.switchMap {
            // switchMap replaces the previous source on each new parameter, so results still
            // arriving from an earlier check are dropped. It only subscribes while the result has
            // an active observer.
            toLiveData(invoke(authInteractor.emailCheckPassword, it), true, true)
        }.map { Event(it) }

    private val _emailResetPasswordGenerateOtpParam =
        MutableLiveData<EmailGenerateOtpParam>()
    val emailResetPasswordGenerateOtpResult: LiveData<Event<EmailGenerateOtp>> =
        _emailResetPasswordGenerateOtpParam.switchMap {
            toLiveData(invoke(authInteractor.emailResetPasswordGenerateOtp, it), true, true)
        }.map { Event(it) }

    fun passwordChanged(newPassword: String) {
        password = newPassword
    }

    /**
     * This sets the value, which must happen on the main thread. Setting the same email again
     * still triggers a new request.
     */
    fun generateForgetPassOtp(email: String) {
        _emailResetPasswordGenerateOtpParam.value =
            EmailGenerateOtpParam(email)
    }

    /**
     * The email comes from the caller, but the password is taken from the stored state rather than
     * passed in.
     */
    fun checkPassword(email: String) {
        _emailCheckPasswordParam.value =
            EmailCheckPasswordParam(
                email = email, password = password
            )
    }
}
