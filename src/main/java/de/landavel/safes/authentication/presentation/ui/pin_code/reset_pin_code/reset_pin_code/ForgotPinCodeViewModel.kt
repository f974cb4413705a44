/*
 * Sends a one-time code for resetting a PIN, by email or by phone. On creation it loads the
 * account's contact details. If only one of the two is known, it picks that channel and requests a
 * code at once. If both are known, it stores both and waits for the user to pick a channel. Each
 * request goes through the auth interactor, and its result, loading flag and the shared error flag
 * are written to Compose state for the screen to read.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtp
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import javax.inject.Inject

@HiltViewModel
class ForgotPinCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val parentInteractor: ParentInteractor,
) : BaseViewModel() {

    var verificationType: VerificationType by mutableStateOf(VerificationType.Phone)
    var email: String by mutableStateOf("")
    var callingCode: String by mutableStateOf("")
    var mobileNumber: String by mutableStateOf("")
    var hasEmailAndPhone: Boolean by mutableStateOf(false)

    var emailOtpResult: Event<EmailGenerateOtp>? by mutableStateOf(null)
    var mobileOtpResult: Event<MobileGenerateOtp>? by mutableStateOf(null)

    var generatingOtpError: Boolean by mutableStateOf(false)
    var getAccountLoading: Boolean by mutableStateOf(false)
    var generateEmailOtpLoading: Boolean by mutableStateOf(false)
    var generatePhoneOtpLoading: Boolean by mutableStateOf(false)

    init {
        parentInteractor.getAccounts(Unit) {
            // This is true only when both values are non-null; if both are null, neither branch
            // below runs and no code is requested.
            hasEmailAndPhone = it.email != null && it.phone != null
            if (!hasEmailAndPhone) {
                // Only one contact method is known, so the code is sent to it right away
                it.email?.let { userEmail ->
                    email = userEmail
                    verificationType = VerificationType.Email
                    generateOtp()
                }
                it.phone?.let { phone ->
                    mobileNumber = phone
                    verificationType = VerificationType.Phone
                    generateOtp()
                }
            } else {
                // Both values are non-null on this branch, so they are stored as they are and no
                // code is sent until the user calls generateOtp or confirmAccount.
                email = it.email ?: "null"
                mobileNumber = it.phone ?: "null"
            }
        }.onProgressChanged {
            getAccountLoading = it
        }
    }

    /**
     * This only acts when checked is true, and then it flips between the two types, so Phone
     * becomes Email. A false argument leaves the type as it is.
     */
    fun verificationTypeChanged(checked: Boolean) {
        if (checked) {
            verificationType = when (verificationType) {
                VerificationType.Email -> {
                    VerificationType.Phone
                }
                VerificationType.Phone -> {
                    VerificationType.Email
                }
            }
        }
    }

    fun generateOtp() {
        if (verificationType == VerificationType.Email) {
            generateEmailOtp()
        } else if (verificationType == VerificationType.Phone) {
            generatePhoneOtp()
        }
    }

    private fun generateEmailOtp() {
        // Both channels share generatingOtpError. The error callback sets it and success clears
        // it, so whichever request finishes last decides its value.
        onError(authInteractor.emailResetPinCodeGenerateOtp(Unit, onError = {
            generatingOtpError = true
        }) {
            generatingOtpError = false
            // Success wraps the result in a fresh Event, so every code sent gives a new state
            // value.
            emailOtpResult = Event(it)
        }).onProgressChanged {
            // This mirrors the request's progress into the email loading flag. The phone request
            // below uses its own flag.
            generateEmailOtpLoading = it
        }
    }

    private fun generatePhoneOtp() {
        onError(authInteractor.mobileResetPinCodeGenerateOtp(Unit, onError = {
            generatingOtpError = true
        }) {
            generatingOtpError = false
            mobileOtpResult = Event(it)
        }).onProgressChanged { generatePhoneOtpLoading = it }
    }

    /**
     * This picks the channel in the same way as generateOtp, so it sends a code for the current
     * verificationType.
     */
    fun confirmAccount() {
        if (verificationType == VerificationType.Email) {
            generateEmailOtp()
        } else if (verificationType == VerificationType.Phone) {
            generatePhoneOtp()
        }
    }
}
