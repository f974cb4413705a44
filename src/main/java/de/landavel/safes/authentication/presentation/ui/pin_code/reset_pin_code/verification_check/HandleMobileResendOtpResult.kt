/*
 * Reads the view model's mobile resend result. When it has content, hides the software keyboard
 * and shows that content as a success snackbar.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import androidx.compose.ui.platform.SoftwareKeyboardController

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

fun handleMobileResendOtpResult(
    viewModel: ForgotPinCodeVerificationViewModel,
    keyboardManager: SoftwareKeyboardController?,
    snackbarController: SnackbarController,
) {
    // Nothing happens when the result or its content is null. The keyboard controller may also be
    // null, and then only the snackbar is shown.
    viewModel.mobileResendOtpResult?.contentIfNotHandled?.let { otpResendResult ->
        keyboardManager?.hide()
        snackbarController.show(
            type = SnackbarType.Success,
            message = otpResendResult
        )
    }
}
