/*
 * Backs the sign-in one-time-password screen, holding the Compose state for the code field, the
 * resend countdown and the chosen verification channel. When six characters are typed, a check
 * request goes to the email or mobile parameter LiveData. A switchMap there runs the interactor
 * call and maps each result to an Event after recording the login. Resending posts a generate
 * parameter instead, and the value handed to the interactor callback starts the countdown. Set
 * verificationType, email or mobileNumber and callingCode before input, because requests read them
 * when they are sent.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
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
class OneTimeCheckPasswordViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    /**
     * Holds the running countdown so that a new timer can cancel the old one.
     */
    private var countDownTimerJob: Job? = null

    init {
        mixPanelAnalyticsUtil.logEvent("sign_in_otp")
    }

    private val _mobileOneTimeCheckPasswordParam =
        MutableLiveData<MobileOneTimeCheckPasswordParam>()

    /**
     * switchMap drops the previous request's source whenever a new parameter is posted. An error
     * in the check sets otpIsError, which flags the code field.
     */
    val mobileOnTimeCheckPasswordResult = _mobileOneTimeCheckPasswordParam.switchMap {
        authInteractor.mobileOneTimeCheckPassword(it, onError = {
            otpIsError = true
        }).toLiveData(true, true)
    }.map {
        // Records the login with the returned userId before wrapping the result for observers.
        webEngageAnalytics.login(it.userId)
        Event(it)
    }

    private val _emailOneTimeCheckPasswordParam =
        MutableLiveData<EmailOneTimeCheckPasswordParam>()
    val emailOnTimeCheckPasswordResult = _emailOneTimeCheckPasswordParam.switchMap {
        authInteractor.emailOneTimeCheckPassword(it, onError = {
            otpIsError = true
        }).toLiveData(true, true)
    }.map {
        webEngageAnalytics.login(it.userId)
        Event(it)
    }

    private var _emailGenerateOtpParam = MutableLiveData<EmailGenerateOtpParam>()
    val emailGenerateOtpResult = _emailGenerateOtpParam.switchMap {
        // The callback's argument carries ttl, which restarts the countdown.
        authInteractor.emailOneTimePasswordGenerateOtp(it) {
            startCountDownTimer(it.ttl)
        }.toLiveData(true, true)
    }.map {
        Event(it)
    }

    private var _mobileGenerateOtpParam = MutableLiveData<MobileGenerateOtpParam>()
    val mobileGenerateOtpResult = _mobileGenerateOtpParam.switchMap {
        authInteractor.mobileOneTimePasswordGenerateOtp(it) {
            startCountDownTimer(it.ttl)
        }.toLiveData(true, true)
    }.map {
        Event(it)
    }

    var mobileNumber by mutableStateOf("")
    var email by mutableStateOf("")

    var otp by mutableStateOf("")
    var otpIsError by mutableStateOf(false)

    var confirmEnable by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)

    var hasTime by mutableStateOf(true)
    var ttl by mutableStateOf("")

    var callingCode by mutableStateOf("")
    var verificationType by mutableStateOf<VerificationType>(VerificationType.Phone)

    /**
     * Builds the request from the current state, and verificationType picks which LiveData
     * receives it.
     */
    private fun verifyAccount() {
        when (verificationType) {
            VerificationType.Email -> {
                _emailOneTimeCheckPasswordParam.value = EmailOneTimeCheckPasswordParam(
                    email,
                    otp
                )
            }
            VerificationType.Phone -> {
                _mobileOneTimeCheckPasswordParam.value = MobileOneTimeCheckPasswordParam(
                    mobileNumber,
                    callingCode,
                    otp
                )
            }
        }
    }

    fun otpValueChanged(newOtp: String) {
        // An empty value leaves any shown error in place, while any typed input clears it.
        if (newOtp.isNotEmpty()) otpIsError = false
        otp = newOtp
        // Only a length of exactly six sends a check. Editing back to six sends it again, and
        // confirmEnable is never reset here.
        if (otp.length == 6) {
            confirmEnable = true
            verifyAccount()
        }
    }

    fun resendCode() {
        mixPanelAnalyticsUtil.logEvent("sign_in_otp_resend")
        when (verificationType) {
            VerificationType.Email -> _emailGenerateOtpParam.value = EmailGenerateOtpParam(
                email
            )
            VerificationType.Phone -> _mobileGenerateOtpParam.value = MobileGenerateOtpParam(
                mobileNumber,
                callingCode
            )
        }
    }

    /**
     * timer must parse as an Int, or toInt throws. For "3" the flow emits 3, 2, 1 and 0 one second
     * apart, so ttl ends as "0" and hasTime as false.
     */
    fun startCountDownTimer(timer: String) {

        val countDownFlow = flow {
            for (i in 0..timer.toInt()) {
                emit(timer.toInt() - i) // Emit the countdown time in seconds
                delay(1000)
            }
        }
        countDownTimerJob?.cancel()
        // The new Job is a child of the ViewModel's Job, so it ends when the ViewModel is cleared
        // and can also be cancelled on its own.
        countDownTimerJob = Job(viewModelScope.coroutineContext[Job])

        CoroutineScope(viewModelScope.coroutineContext + countDownTimerJob!!).launch {
            countDownFlow.collect { remainingTime ->
                // Update the UI or use the remaining time value as needed
                ttl = remainingTime.toString()
                // hasTime turns false only on the final emission of zero.
                hasTime = remainingTime!=0
            }
        }
    }
}
