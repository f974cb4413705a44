/*
 * Drives a screen where the user types a six-digit code sent by email or by phone, chosen by
 * verificationType. Compose state fields carry the input, error, focus and countdown values that
 * the UI reads. A complete six-digit code is pushed into a parameter LiveData, and switchMap turns
 * it into a validation request that the UI observes through resetPinCodeValidateOtpResult.
 * Resending asks for a new code on the current channel, stores the returned message and restarts
 * the countdown from the returned ttl.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.authentication.domain.model.pin_code.ValidateType
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtp
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtpParam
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
class ForgotPinCodeVerificationViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : BaseViewModel() {

    /**
     * Kept so that each new countdown cancels the previous one, and two timers never write ttl at
     * the same time.
     */
    private var countDownTimerJob: Job? = null

    var mobileNumber by mutableStateOf("")
    var email by mutableStateOf("")
    var otp by mutableStateOf("")
    var otpIsError by mutableStateOf(false)
    var confirmEnable by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)
    var hasTime by mutableStateOf(true)
    /**
     * Remaining seconds as text, written by the countdown; hasTime tracks whether it has reached
     * zero.
     */
    var ttl by mutableStateOf("0")
    var verificationType by mutableStateOf<VerificationType>(VerificationType.Phone)


    var emailResendOtpResult by mutableStateOf<Event<String>?>(null)
    var mobileResendOtpResult by mutableStateOf<Event<String>?>(null)


    init {
        mixPanelAnalyticsUtil.logEvent(
            "sign_in_otp",
        )
    }

    /**
     * Input with non-digits is dropped and otp keeps its old value, but any non-empty input still
     * clears the error. For example, "12345" updates otp without verifying, "123456" triggers
     * verifyAccount, and "12345a" is ignored. An empty string counts as digits only, so clearing
     * the field sets otp to "".
     */
    fun otpValueChanged(newOtp: String) {
        if (newOtp.isNotEmpty()) {
            otpIsError = false
        }
        if (TextUtils.isDigitsOnly(newOtp)) {
            otp = newOtp
        }
        if (newOtp.length == 6 && TextUtils.isDigitsOnly(newOtp)) {
            confirmEnable = true
            verifyAccount()
        }
    }

    /**
     * When verificationType is neither Email nor Phone, no code is requested. The callback
     * receives the message and the ttl for the new countdown.
     */
    fun resendCode() {
        mixPanelAnalyticsUtil.logEvent("sign_in_otp_resend")
        if (verificationType == VerificationType.Email) {
            onProgress(
                authInteractor.emailResetPinCodeGenerateOtp.invoke(Unit) {
                    emailResendOtpResult = Event(it.message)
                    startCountDownTimer(it.ttl)
                }
            )
        } else if (verificationType == VerificationType.Phone) {
            onProgress(
                authInteractor.mobileResetPinCodeGenerateOtp.invoke(Unit) {
                    mobileResendOtpResult = Event(it.message)
                    startCountDownTimer(it.ttl)
                }
            )
        }
    }

    private val _resetPinCodeValidateOtpParam = MutableLiveData<ValidatePinCodeOtpParam>()
    /**
     * Each new parameter value starts a fresh validation through switchMap. A failure sets
     * otpIsError, and each result is wrapped in an Event.
     */
    val resetPinCodeValidateOtpResult: LiveData<Event<ValidatePinCodeOtp>> =
        _resetPinCodeValidateOtpParam.switchMap { param ->
            authInteractor.resetPinCodeValidateOtp.invoke(
                param,
                onError = { otpIsError = true }
            ).toLiveData(true, true)
        }.map { Event(it) }

    /**
     * The Phone verification type maps to ValidateType.Mobile.
     */
    private fun verifyAccount() {
        if (verificationType == VerificationType.Email) {
            _resetPinCodeValidateOtpParam.value =
                ValidatePinCodeOtpParam(otp, ValidateType.Email)
        } else if (verificationType == VerificationType.Phone) {
            _resetPinCodeValidateOtpParam.value =
                ValidatePinCodeOtpParam(otp, ValidateType.Mobile)
        }
    }

    /**
     * timer must parse as an integer, or toInt throws. For "3", the flow emits 3, 2, 1 and 0, and
     * waits one second after each value, including the last.
     */
    fun startCountDownTimer(timer: String) {
        // Emits the remaining seconds from timer down to 0, once per second
        val flow = flow {
            for (index in 0..timer.toInt()) {
                emit(timer.toInt() - index)
                delay(1000L)
            }
        }
        countDownTimerJob?.cancel()
        // The job is a child of the view model's job, so clearing the view model stops the
        // countdown, while cancelling this job leaves other view model work running.
        countDownTimerJob = Job(viewModelScope.coroutineContext[Job])
        CoroutineScope(viewModelScope.coroutineContext + countDownTimerJob!!).launch {
            flow.collect {
                ttl = it.toString()
                // hasTime becomes false only when the count reaches 0.
                hasTime = it != 0
            }
        }
    }


}
