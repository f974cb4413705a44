package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

/**
 * A function object that calls the view model's resendCode each time it is invoked.
 */
class ResendCodeRef(private val viewModel: ForgotPinCodeVerificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resendCode()
    }
}
