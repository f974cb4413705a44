/*
 * Drives the one-time-code step of a password reset, for either email or phone, based on
 * `verificationType`. Compose state fields hold the typed code, error and focus flags, and the
 * countdown. Each request works by writing a parameter into a private LiveData. A `switchMap` then
 * calls the matching `authInteractor` use case and wraps its result in `Event` for the screen to
 * observe. Entering six characters sends a validation request, and `resendCode` sends a generate
 * request whose success restarts the countdown. `email`, `mobileNumber`, `callingCode` and
 * `verificationType` are read when a request is built, so they must be set before the user types
 * or resends.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check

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
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtpParam
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtpParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordVerificationViewModel @Inject constructor(
    private val authInteractor: AuthInteractor, private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : BaseViewModel() {
    var mobileNumber by mutableStateOf("")
    var email by mutableStateOf("")
    var otp by mutableStateOf("")
    var otpIsError by mutableStateOf(false)
    var confirmEnable by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)
    var hasTime by mutableStateOf(true)
    /**
     * Seconds left, as text; only the countdown in `startCountDownTimer` writes it after
     * construction.
     */
    var ttl by mutableStateOf("0")
    var callingCode by mutableStateOf("")
    var verificationType: VerificationType by mutableStateOf(VerificationType.Phone)
    /**
     * Holds the current countdown so that a restart can cancel it first.
     */
    private var countDownTimerJob: Job? = null

    private val _mobileVerifyOtp: MutableLiveData<MobileValidateOtpParam> = MutableLiveData()
    private val _emailVerifyOtp: MutableLiveData<EmailValidateOtpParam> = MutableLiveData()

    private var _emailGenerateOtpParam: MutableLiveData<EmailGenerateOtpParam> = MutableLiveData()
    private var _mobileGenerateOtpParam: MutableLiveData<MobileGenerateOtpParam> = MutableLiveData()

    /**
     * `switchMap` drops the previous source when a new parameter arrives, so observers only see
     * the result of the latest request. A failed validation sets `otpIsError` through `onError`.
     */
    val mobileVerifyOtpResult: LiveData<Event<MobileValidateOtp>> = _mobileVerifyOtp.switchMap { input ->
        authInteractor.mobileResetPasswordValidateOtp.invoke(
            param = input,
            onError = {
                otpIsError = true
            }
        ).toLiveData(true, true)
    }.map {
        Event(it)
    }

    val emailVerifyOtpResult: LiveData<Event<EmailValidateOtp>> = _emailVerifyOtp.switchMap { input ->
        authInteractor.emailResetPasswordValidateOtp.invoke(
            param = input, onError = {
                otpIsError = true
            }
        ).toLiveData(true, true)
    }.map { Event(it) }

    /**
     * A successful generate call restarts the countdown from the `ttl` in the response.
     */
    val emailGenerateOtpResult: LiveData<Event<EmailGenerateOtp>> = _emailGenerateOtpParam.switchMap { input ->
        authInteractor.emailResetPasswordGenerateOtp.invoke(
            param = input, onSuccess = { response ->
                startCountDownTimer(response.ttl)
            }).toLiveData(true, true)
    }.map { Event(it) }

    val mobileGenerateOtpResult: LiveData<Event<MobileGenerateOtp>> = _mobileGenerateOtpParam.switchMap { input ->
        authInteractor.mobileResetPasswordGenerateOtp.invoke(
            param = input, onSuccess = { response ->
                startCountDownTimer(response.ttl)
            }).toLiveData(true, true)
    }.map { Event(it) }

    init {
        mixPanelAnalyticsUtil.logEvent("sign_in_otp")
    }

    /**
     * Called on every edit of the code field.
     */
    fun otpValueChanged(newOtp: String) {
        // An empty value leaves any shown error in place; only a non-empty edit clears it.
        if (newOtp.isNotEmpty()) {
            otpIsError = false
        }
        otp = newOtp
        // Validation is sent each time the text lands on exactly six characters, for example on
        // the sixth keystroke. Longer or shorter values send nothing.
        if (newOtp.length == 6) {
            confirmEnable = true
            verifyAccount()
        }
    }

    fun resendCode() {
        mixPanelAnalyticsUtil.logEvent("sign_in_otp_resend")
        // With neither `Email` nor `Phone`, no request is made.
        if (verificationType == VerificationType.Email) {
            _emailGenerateOtpParam.value = EmailGenerateOtpParam(email = email)
        } else if (verificationType == VerificationType.Phone) {
            _mobileGenerateOtpParam.value = MobileGenerateOtpParam(mobileNumber = mobileNumber, callingCode = callingCode)
        }
    }

    private fun verifyAccount() {
        if (verificationType == VerificationType.Email) {
            _emailVerifyOtp.value = EmailValidateOtpParam(code = otp, email = email)
        } else if (verificationType == VerificationType.Phone) {
            _mobileVerifyOtp.value = MobileValidateOtpParam(code = otp, mobileNumber = mobileNumber, callingCode = callingCode)
        }
    }

    /**
     * `timer.toInt()` throws on non-numeric text. For example, "3" emits 3, 2, 1, 0, waiting a
     * second after each, so the countdown runs about four seconds.
     */
    fun startCountDownTimer(timer: String) {
        fun countDownFlow(): Flow<Int> = flow {
            for (amount in timer.toInt() downTo 0) {
                emit(amount)
                delay(1000)
            }
        }
        // Cancelling first keeps two countdowns from writing `ttl` at the same time.
        countDownTimerJob?.cancel()
        // Making the ViewModel scope's job the parent means the countdown is also cancelled when
        // the ViewModel is cleared.
        countDownTimerJob = Job(viewModelScope.coroutineContext[Job])

        viewModelScope.coroutineContext.let {
            // Combining the ViewModel scope's context with the new job keeps its dispatcher, so
            // the state writes run there.
            CoroutineScope(it + countDownTimerJob!!).launch {
                countDownFlow().collect { second ->
                    ttl = second.toString()
                    // `hasTime` turns false only on the last emission, zero, which lets resend
                    // become relevant.
                    hasTime = second != 0
                }
            }
        }
    }
}
