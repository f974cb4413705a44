/*
 * Runs the sign-up OTP screen: Compose state fields hold the entered code and contact details, and
 * writing a param object into one of the private LiveData sources makes its switchMap call the
 * matching AuthInteractor use case through invoke and toLiveData. Each result is wrapped in an
 * Event for observers. A successful resend starts a coroutine countdown that drives ttl and
 * hasTime, and cancels any countdown still running. Entering a six-character code submits
 * verification without a button press.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification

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
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtp
import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtpParam
import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtp
import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtpParam
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtp
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtpParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpVerificationViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    internal val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {
    private val _emailValidationParam = MutableLiveData<SignUpEmailValidateOtpParam>()
    private val _mobileResendOtpParam = MutableLiveData<MobileResendOtpParam>()
    private val _emailResendOtpParam = MutableLiveData<EmailResendOtpParam>()

    private var countDownTimerJob: Job? = null

    var mobileNumber by mutableStateOf("")
    var email by mutableStateOf("")
    var optionalMobileNumber: String? by mutableStateOf(null)
    var optionalCallingCode: String? by mutableStateOf(null)
    var otp by mutableStateOf("")
    var otpIsError by mutableStateOf(false)
    var confirmEnable by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)
    var hasTime by mutableStateOf(true)
    var ttl by mutableStateOf("")
    var country by mutableStateOf("")

    init {
        // Logged once per ViewModel instance, when the screen's ViewModel is first created.
        mixPanelAnalyticsUtil.logEvent("sign_in_otp")
    }

    /**
     * switchMap drops the previous request's source whenever a new param arrives, so only the
     * latest submitted code feeds this result. Like any switchMap, it only runs while observed.
     */
    val emailValidationResult: LiveData<Event<SignUpEmailValidateOtp>> =
        _emailValidationParam.switchMap { model ->
            invoke(
                interactor = authInteractor.signUpEmailValidateCode,
                params = model
            ).toLiveData(true, true) {
                // The trailing block disables confirm and raises otpIsError; onOtpValueChanged
                // clears that error on the next non-empty input.
                mixPanelAnalyticsUtil.logEvent("sign_in_otp_wrong")
                confirmEnable = false
                otpIsError = true
            }
        }.map {
            // The user id is sent to WebEngage for every validation result that reaches this map,
            // before it is wrapped for the observer.
            webEngageAnalytics.login(it.userId)
            Event(it)
        }

    val mobileResendResult: LiveData<Event<MobileResendOtp>> =
        _mobileResendOtpParam.switchMap { model ->
            invoke(
                interactor = authInteractor.mobileResendCode,
                params = model,
                onSuccess = { startCountDownTimer(it.ttl) }
            ).toLiveData(true, true)
        }.map {
            Event(it)
        }

    val emailResendResult: LiveData<Event<EmailResendOtp>> =
        _emailResendOtpParam.switchMap { model ->
            invoke(
                interactor = authInteractor.emailResendCode,
                params = model,
                onSuccess = { startCountDownTimer(it.ttl) }
            ).toLiveData(true, true)
        }.map {
            Event(it)
        }

    fun onOtpValueChanged(newOtp: String) {
        // Deleting every character keeps an existing error visible, because only non-empty input
        // clears it.
        if (newOtp.isNotEmpty()) otpIsError = false
        otp = newOtp
        // Only an exact length of six submits; each time the code returns to six characters after
        // an edit, a new verification request is sent.
        if (newOtp.length == 6) {
            confirmEnable = true
            verifyAccount()
        }
    }

    fun onResendClicked() {
        mixPanelAnalyticsUtil.logEvent("sign_in_otp_resend")
        _emailResendOtpParam.value = EmailResendOtpParam(
            email = email,
            country = country
        )
    }

    fun verifyAccount() {
        // Builds the request from the current state fields, so email and country must already be
        // set before the code is complete.
        _emailValidationParam.value = SignUpEmailValidateOtpParam(
            code = otp,
            email = email,
            country = country,
            optionalMobileNumber = optionalMobileNumber,
            optionalCallingCode = optionalCallingCode
        )
    }

    fun startCountDownTimer(timer: String) {
        // For timer "3", maxCount is 4 and the flow emits 0, 1, 2, 3 one second apart, which
        // collect turns into ttl values 3, 2, 1, 0.
        val countDownFlow = flow {
            val startingValue = timer.toInt()
            val maxCount = 1 + startingValue
            var remainingTime = maxCount
            while (remainingTime > 0) {
                emit(maxCount - remainingTime)
                --remainingTime
                delay(1000)
            }
        }
        // The flow is Cold so Using Job to keep the job object to cancel it later
        countDownTimerJob?.cancel()
        // A restarted countdown begins again from the new starting value, because the cold flow is
        // collected afresh.
        countDownTimerJob = viewModelScope.launch {
            countDownFlow.collect {
                ttl = (timer.toInt() - it).toString()
                // hasTime becomes false only when ttl reaches "0", the last emission.
                hasTime = ttl != "0"
            }
        }
    }
}
