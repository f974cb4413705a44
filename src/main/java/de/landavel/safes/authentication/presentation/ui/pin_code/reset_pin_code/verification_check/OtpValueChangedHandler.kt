/*
 * Wraps a (String) -> Unit callback in a class and passes each OTP value on unchanged.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

class OtpValueChangedHandler(
    private val otpValueChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        otpValueChanged(value)
    }
}
