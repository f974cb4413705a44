/*
 * Drives the create-pin screen. Compose state holds the typed pin and the input's enabled, error
 * and focus flags. setPinCode pushes the pin into a LiveData that switchMap turns into an
 * interactor call, and the outcome reaches the screen through result, wrapped in Event after an
 * analytics log. The call's block resets the input so the user can type again. pinCodeChanged must
 * run on each keystroke so the error and enabled flags follow the input and the progress state.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCodeParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class CreatePinCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    var pinCode by mutableStateOf("")
    var otpEnabled by mutableStateOf(true)
    var otpIsError by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)

    private var _setPinCodeParam = MutableLiveData<SetPinCodeParam>()
    val result: LiveData<Event<SetPinCode>> =
        _setPinCodeParam.switchMap {
            authInteractor.setPinCode(SetPinCodeParam(it.pinCode)).toLiveData(
                withProgress = true,
                withError = true,
                block = {
                    // On failure, clear the entered pin and let the user retry
                    otpIsError = true
                    pinCode = ""
                    otpEnabled = false
                    otpIsFocus = true
                }
            )
        }.map {
            // Runs on every value the call's LiveData emits, so the event is logged once per value
            // passed on.
            webEngageAnalytics.logEvent("set_pincode")
            Event(it)
        }

    fun pinCodeChanged(newOtp: String) {
        // An empty value leaves a shown error in place, while any typed character clears it.
        if (newOtp.isNotEmpty()) otpIsError = false
        pinCode = newOtp
        // A null progress counts as idle. For example, after a failure, typing "1" clears the
        // error and re-enables input unless progress is true.
        otpEnabled = !otpIsError && progress.value != true
    }

    fun setPinCode() {
        mixPanelAnalyticsUtil.logEvent("signup_create_pincode")
        // Setting the value triggers the switchMap above; resubmitting the same pin still starts a
        // new call.
        _setPinCodeParam.value = SetPinCodeParam(pinCode)
    }
}
