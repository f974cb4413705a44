/*
 * Drives a password sign-in screen by turning the user's entries into sign-in and one-time-code
 * requests for an email or a phone account. The screen writes the Compose state fields, and then
 * calls checkPassword or one of the two code methods. Each call packs the current fields into a
 * parameter object and sets it on the private trigger for the active verificationType. The
 * matching public result stream then runs the interactor request and wraps each result in an
 * Event.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPasswordParam
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPasswordParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class CheckPasswordViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    /**
     * Setting a value here starts a request through switchMap, which drops the previous source.
     * Only results from the latest parameters reach mobileCheckPasswordResult. Like map, it
     * computes only while the result stream has an active observer.
     */
    private var _mobileCheckPasswordParam = MutableLiveData<MobileCheckPasswordParam>()
    val mobileCheckPasswordResult: LiveData<Event<MobileCheckPassword>> =
        _mobileCheckPasswordParam.switchMap { it ->
            authInteractor.mobileCheckPassword(it).toLiveData(true, true)
        }.map {
            // Runs for each result emitted while observed, so every delivered mobile sign-in
            // result reports its userId to WebEngage before it is wrapped.
            webEngageAnalytics.login(it.userId)
            Event(it)
        }

    private var _emailCheckPasswordParam = MutableLiveData<EmailCheckPasswordParam>()
    val emailCheckPasswordResult: LiveData<Event<EmailCheckPassword>> =
        _emailCheckPasswordParam.switchMap { it ->
            authInteractor.emailCheckPassword(it).toLiveData(true, true)
        }.map {
            // Same login report as the mobile path, using the userId of the email sign-in result.
            webEngageAnalytics.login(it.userId)
            Event(it)
        }

    /**
     * One-time and reset flows use the same parameter types but separate triggers, so each flow's
     * results reach only its own observers.
     */
    private var _emailOneTimeGenerateOtpParam = MutableLiveData<EmailGenerateOtpParam>()
    val emailOneTimePasswordOtpResult: LiveData<Event<EmailGenerateOtp>> =
        _emailOneTimeGenerateOtpParam.switchMap { it ->
            authInteractor.emailOneTimePasswordGenerateOtp(it).toLiveData(true, true)
        }.map { Event(it) }

    private var _mobileOneTimeGenerateOtpParam = MutableLiveData<MobileGenerateOtpParam>()
    val mobileOneTimePasswordOtpResult: LiveData<Event<MobileGenerateOtp>> =
        _mobileOneTimeGenerateOtpParam.switchMap { it ->
            authInteractor.mobileOneTimePasswordGenerateOtp(it).toLiveData(true, true)
        }.map { Event(it) }


    /**
     * Reset-password code request for email. It is kept apart from the one-time flow above even
     * though it takes the same EmailGenerateOtpParam.
     */
    private var _emailResetPasswordGenerateOtpParam = MutableLiveData<EmailGenerateOtpParam>()
    val emailResetPasswordGenerateOtpResult: LiveData<Event<EmailGenerateOtp>> =
        _emailResetPasswordGenerateOtpParam.switchMap { it ->
            authInteractor.emailResetPasswordGenerateOtp(it).toLiveData(true, true)
        }.map { Event(it) }

    private var _mobileResetPasswordGenerateOtpParam = MutableLiveData<MobileGenerateOtpParam>()
    val mobileResetPasswordGenerateOtpResult: LiveData<Event<MobileGenerateOtp>> =
        _mobileResetPasswordGenerateOtpParam.switchMap { it ->
            authInteractor.mobileResetPasswordGenerateOtp(it).toLiveData(true, true)
        }.map { Event(it) }


    /**
     * Compose snapshot state, so composables that read these fields recompose when the fields
     * change.
     */
    var password by mutableStateOf("")

    var otpEnable by mutableStateOf(false)

    var mobileNumber by mutableStateOf("")

    var email by mutableStateOf("")

    /**
     * Starts as Phone, so requests use mobileNumber and callingCode until the screen switches to
     * Email.
     */
    var verificationType by mutableStateOf<VerificationType>(VerificationType.Phone)

    var callingCode by mutableStateOf("")


    /**
     * Keeps otpEnable in step with the password. For example, "a" makes it true and clearing back
     * to "" makes it false.
     */
    fun passwordChanged(newPassword: String) {
        password = newPassword
        otpEnable = password.isNotEmpty()
    }


    /**
     * Sends the current fields exactly as entered, with no emptiness check. A verificationType
     * other than Email or Phone sets no trigger, so nothing is requested.
     */
    fun checkPassword() {
        if (verificationType == VerificationType.Email) {
            _emailCheckPasswordParam.value = EmailCheckPasswordParam(
                email = email,
                password = password
            )
        } else if (verificationType == VerificationType.Phone) {
            _mobileCheckPasswordParam.value = MobileCheckPasswordParam(
                mobileNumber = mobileNumber,
                callingCode = callingCode,
                password = password
            )
        }
    }

    /**
     * Asks for a one-time code for the active account type. Email needs only the address, while
     * phone needs both the number and the callingCode.
     */
    fun generateOneTimePasswordOtp() {
        if (verificationType == VerificationType.Email) {
            _emailOneTimeGenerateOtpParam.value = EmailGenerateOtpParam(
                email = email
            )
        } else if (verificationType == VerificationType.Phone) {
            _mobileOneTimeGenerateOtpParam.value = MobileGenerateOtpParam(
                mobileNumber = mobileNumber,
                callingCode = callingCode
            )
        }
    }

    /**
     * Same branching as generateOneTimePasswordOtp, but it feeds the reset-password triggers so
     * the result arrives on the reset result streams.
     */
    fun generateResetPasswordOtp() {
        if (verificationType == VerificationType.Email) {
            _emailResetPasswordGenerateOtpParam.value = EmailGenerateOtpParam(
                email = email
            )
        } else if (verificationType == VerificationType.Phone) {
            _mobileResetPasswordGenerateOtpParam.value = MobileGenerateOtpParam(
                mobileNumber = mobileNumber,
                callingCode = callingCode
            )
        }
    }

}
