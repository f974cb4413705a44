/*
 * Handles a reset-PIN result state. When the state holds an event with content, it shows the
 * content's message as a success snackbar and then calls navigateToSetUpNewPinCode with the
 * content's token.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import androidx.compose.runtime.State

import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtp
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

fun handleResetPinCodeResult(
    resetPinCodeResult: State<Event<ValidatePinCodeOtp>?>,
    snackbarController: SnackbarController,
    navigateToSetUpNewPinCode: (String) -> Unit,
) {
    resetPinCodeResult.value?.let { event ->
        event.contentIfNotHandled?.apply {
            snackbarController.show(
                type = SnackbarType.Success,
                message = message
            )
            navigateToSetUpNewPinCode(token)
        }
    }
}
