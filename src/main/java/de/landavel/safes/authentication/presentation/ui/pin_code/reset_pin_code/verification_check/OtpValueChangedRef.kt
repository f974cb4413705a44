package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

/**
 * A (String) -> Unit function object that passes each entered OTP string to the view model's
 * otpValueChanged.
 */
class OtpValueChangedRef(private val viewModel: ForgotPinCodeVerificationViewModel) : (String) -> Unit {
    override fun invoke(otp: String) {
        viewModel.otpValueChanged(otp)
    }
}
