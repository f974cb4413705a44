/*
 * Holds the Compose state of a PIN field and checks the code through authInteractor.checkPinCode.
 * Input arrives via onOtpValueChanged, which starts the check at six characters. A failed check
 * flags the error and empties the field, and a passed check publishes the code through result.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCodeParam
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BiometricCheckPiCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor
) : BaseViewModel() {

    var otp by mutableStateOf("")
    var otpEnabled by mutableStateOf(true)
    var otpIsError by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)
    val result = MutableStateFlow<Pair<Boolean, String>>(false to "")
    private var _currentPinCode = ""

    fun checkPinCode(){
        // Snapshot the entered code first. onError clears otp, so onSuccess must report this copy
        // and not the field.
        _currentPinCode = otp
        // Whatever invoke returns goes to onError, and onError's return value then goes to
        // onProgress.
        invoke(
            authInteractor.checkPinCode, CheckPinCodeParam(pinCode = _currentPinCode),
            onError = {
                otpIsError = true
                otp = ""
                otpIsFocus = true
            },
            onSuccess = {
                result.value = (true to _currentPinCode)
            }
        ).let(::onError).also(::onProgress)

    }

    fun onOtpValueChanged(newOtp: String) {
        // Only non-empty input clears the error flag, so deleting the last digit keeps a failure
        // visible.
        if(newOtp.isNotEmpty()){
            otpIsError = false
        }
        otp = newOtp
        // Verify automatically once all six digits are entered
        if (otp.length == 6) {
            // Only an exact length of six starts the check: typing 6 after 12345 checks 123456,
            // but a longer pasted value does not.
            checkPinCode()
        }
    }

}
