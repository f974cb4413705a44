/*
 * Drives the email one-time-code step of a password reset for a Compose screen. Assigning a
 * parameter to either private LiveData makes its switchMap call the auth interactor, and each
 * result is wrapped in an Event for one-time handling. The calls run only while the screen
 * observes the result LiveData. A successful code request starts a per-second countdown from the
 * returned ttl, which updates ttl and hasTime.
 */
package de.landavel.safes.integration.presentation.ui.reset_password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtpParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val authInteractor: AuthInteractor
) : BaseViewModel() {

    private val _emailVerifyOtp = MutableLiveData<EmailValidateOtpParam>()
    private var _emailGenerateOtpParam = MutableLiveData<EmailGenerateOtpParam>()
    private var countDownTimerJob: Job? = null

    var email by mutableStateOf("")

    var otp by mutableStateOf("")

    var otpIsError by mutableStateOf(false)

    var confirmEnable by mutableStateOf(false)

    var otpIsFocus by mutableStateOf(true)

    var hasTime by mutableStateOf(true)

    var ttl by mutableStateOf("0")

    /** The ttl argument the screen last started the countdown from. */
    var startedTtl: String? = null

    var verificationType by mutableStateOf<VerificationType>(VerificationType.Phone)

    val emailGenerateOtpResult: LiveData<Event<EmailGenerateOtp>> = _emailGenerateOtpParam.switchMap { otpParam ->
        authInteractor.emailResetPasswordGenerateOtp.invoke(otpParam,
            onSuccess = {
                startCountDownTimer(it.ttl)
            }
        ).toLiveData(true, true)
    }.map { Event(it) }

    /* Check OTP */
    val emailVerifyOtpResult: LiveData<Event<EmailValidateOtp>> = _emailVerifyOtp.switchMap { otpParam ->
        authInteractor.emailResetPasswordValidateOtp.invoke(otpParam,
            onError = { otpIsError = true },
            onSuccess = { confirmEnable = false }
        ).toLiveData(true, true)
    }.map { Event(it) }

    fun otpValueChanged(newOtp: String) {
        // The error is cleared only by non-empty input, so erasing the field leaves an earlier
        // error showing.
        if (newOtp.isNotEmpty()) otpIsError = false
        otp = newOtp
        // Confirm is enabled for exactly six characters: "12345" disables it and "123456" enables
        // it.
        confirmEnable = newOtp.length == 6
    }


    fun resendCode() {
        // Each assignment emits again, even with the same email, so every call requests a new
        // code.
        _emailGenerateOtpParam.value = EmailGenerateOtpParam(this.email)
    }

    fun confirmOTP() {
        _emailVerifyOtp.value = EmailValidateOtpParam(otp,email)
    }

    fun startCountDownTimer(timer: String) {
        val countDownFlow = flow<Int> {
            // For a timer of "3" this emits 3, 2, 1, 0, one second apart. A non-numeric timer
            // throws when the flow is collected.
            for (i in 0..timer.toInt()) {
                emit(timer.toInt() - i)
                delay(1000L)
            }
        }

        // Cancelling the previous countdown stops two collectors from writing ttl in turn after a
        // resend.
        countDownTimerJob?.cancel()
        // Making the job a child of the viewModelScope job means the countdown stops when the
        // ViewModel is cleared. It can also be cancelled on its own on the next restart.
        countDownTimerJob = Job(viewModelScope.coroutineContext[Job])
        CoroutineScope(viewModelScope.coroutineContext + countDownTimerJob!!).launch {
            countDownFlow.collect {
                ttl = it.toString()
                // hasTime turns false only when the final value 0 arrives.
                hasTime = it != 0
            }
        }
    }
}
