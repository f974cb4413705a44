/*
 * Drives a PIN-entry screen by holding Compose state for the input field and the biometric prompt.
 * Typed or stored PINs go through onOtpValueChanged, which submits a six-digit value to the PIN
 * check through the param LiveData. Each check result is exposed as an Event on result. At
 * construction the biometric status is read, and the prompt flag is raised when it is Enabled.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCode
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCodeParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.credential.domain.usecase.interactor.CredentialInteractor
import de.landavel.safes.profile.domain.model.BiometricStatus
import de.landavel.safes.profile.domain.usecase.interactor.BiometricInteractor
import javax.inject.Inject

@HiltViewModel
class CheckPinCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val biometricInteractor: BiometricInteractor,
    private val credentialInteractor: CredentialInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {
    /**
     * Each value assigned here starts a new PIN check through result's switchMap, and only
     * onOtpValueChanged assigns it.
     */
    private var _checkPinCodeParam = MutableLiveData<CheckPinCodeParam>()

    var otp by mutableStateOf("")
    var otpEnabled by mutableStateOf(true)
    var otpIsError by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)
    var showBiometric by mutableStateOf(false)
    var isBiometricsEnabled by mutableStateOf(false)
    var email by mutableStateOf("")
    var mobileNumber by mutableStateOf("")

    /**
     * switchMap follows the latest param, rebuilding a fresh CheckPinCodeParam that carries only
     * the pinCode.
     */
    val result: LiveData<Event<CheckPinCode>> = _checkPinCodeParam.switchMap { param ->
        invoke(authInteractor.checkPinCode, CheckPinCodeParam(param.pinCode))
            .toLiveData(true, true) {
                // A rejected PIN clears the input and puts the cursor back for a retry
                otpIsError = true
                otp = ""
                otpIsFocus = true
            }
    }.map { Event(it) }

    init {
        // Both isBiometricsEnabled and the prompt flag become true only when the status equals
        // Enabled.
        invoke(
            interactor = biometricInteractor.getStatus,
            params = Unit,
            onSuccess = {
                isBiometricsEnabled = it == BiometricStatus.Enabled
                if (it == BiometricStatus.Enabled)
                    showBiometric()
            }
        )
    }

    fun showBiometric() {
        showBiometric = true
    }

    fun login() {
        // A stored PIN takes the same path as typed input, so a six-digit stored value submits a
        // check; null changes nothing.
        invoke(interactor = credentialInteractor.getPinCode, params = Unit, onSuccess = {
            if (it != null) {
                onOtpValueChanged(it)
            }
        })
    }

    fun onOtpValueChanged(newOtp: String) {
        // The error flag clears on any non-empty input, even input that the digit check below
        // rejects.
        if (newOtp.isNotEmpty())
            otpIsError = false
        // Input such as "12a" leaves otp unchanged, while an empty string passes isDigitsOnly and
        // clears it.
        if (TextUtils.isDigitsOnly(newOtp))
            otp = newOtp
        // "123456" submits a check, while "12345" only updates otp.
        if (newOtp.length == 6 && TextUtils.isDigitsOnly(newOtp)) {
            _checkPinCodeParam.value =
                CheckPinCodeParam(newOtp)
        }
    }

}
