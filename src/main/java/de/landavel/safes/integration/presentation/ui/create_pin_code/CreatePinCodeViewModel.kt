/*
 * Holds the state of a pin-code entry screen and sends the entered code through AuthInteractor.
 * Compose state fields drive the input, pinCodeChanged updates them on each keystroke, and
 * setPinCode pushes a param whose switchMap starts the request. The UI must observe result, or the
 * request never runs.
 */
package de.landavel.safes.integration.presentation.ui.create_pin_code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCodeParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class CreatePinCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor
) : BaseViewModel() {

    var pinCode by mutableStateOf("")
    var otpEnabled by mutableStateOf(true)
    var otpIsError by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)

    private var _setPinCodeParam = MutableLiveData<SetPinCodeParam>()

    // Runs the set-pin-code use case for every new param; on error the input is reset
    val result: LiveData<Event<SetPinCode>> = _setPinCodeParam.switchMap {
        authInteractor.setPinCode(SetPinCodeParam(it.pinCode)).toLiveData(true, true) {
            otpIsError = true
            pinCode = ""
            otpEnabled = false
            otpIsFocus = true
        }
    }.map { Event(it) }

    fun pinCodeChanged(newOtp: String) {
        // An empty input, as after the error reset, keeps the error flag on until the user types
        // again.
        if (newOtp.isNotEmpty()) {
            otpIsError = false
        }
        pinCode = newOtp
        // Entry stays disabled while an error shows or a request is in progress; a null progress
        // value counts as not in progress.
        otpEnabled = !otpIsError && !(progress.value ?: false)
    }

    fun setPinCode() {
        _setPinCodeParam.value = SetPinCodeParam(pinCode)
    }

}
