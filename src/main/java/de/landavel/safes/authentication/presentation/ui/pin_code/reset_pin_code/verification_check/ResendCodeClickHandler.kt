/*
 * Resend-code click callback: unless loading, it hides the keyboard and then calls
 * onResendCodeClicked.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import androidx.compose.ui.platform.SoftwareKeyboardController

class ResendCodeClickHandler(
    private val loading: Boolean,
    private val keyboardManager: SoftwareKeyboardController?,
    private val onResendCodeClicked: () -> Unit,
) : (Int) -> Unit {
    /**
     * The clicked index is ignored. The loading flag is fixed when the handler is built.
     */
    override fun invoke(index: Int) {
        if (!loading) {
            keyboardManager?.hide()
            onResendCodeClicked()
        }
    }
}
