/*
 * Holds the state of a new-PIN entry form and sends it as a reset request. Each resetPinCode call
 * posts the current pinCode and token into a LiveData, which switchMap turns into a call to the
 * interactor; observers read the outcome from resetPinCodeResult.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code

import android.text.TextUtils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCodeParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class SetUpNewPinCodeViewModel @Inject constructor(val interactor: AuthInteractor) : BaseViewModel() {

    var pinCode by mutableStateOf("")
    var isEnabled by mutableStateOf(false)
    /**
     * Set before resetPinCode; it is sent alongside the PIN.
     */
    var token by mutableStateOf("")

    private val _resetPinCodeParam = MutableLiveData<ResetPinCodeParam>()

    // Each new parameter triggers a reset request; results are wrapped as one-shot events
    var resetPinCodeResult: LiveData<Event<ResetPinCode>> = _resetPinCodeParam.switchMap {
        interactor.resetPinCode.invoke(it).toLiveData(true, true)
    }.map { Event(it) }

    fun resetPinCode() {
        // Assigning a new value makes switchMap drop the previous request's source and start a
        // fresh one.
        _resetPinCodeParam.value = ResetPinCodeParam(pinCode, token)
    }

    fun pinCodeChanged(value: String) {
        // Input containing a non-digit is dropped, so pinCode keeps its previous value; for
        // example, typing "12a" after "12" leaves "12".
        if (TextUtils.isDigitsOnly(value)) {
            pinCode = value
        }
        // Enabled only for a complete 6-digit code while no request is in progress
        isEnabled = pinCode.length == 6 && progress.value != true
    }
}
