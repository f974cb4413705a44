/*
 * Adapts a SnackbarController to a (String) -> Unit callback, so each message it receives is shown
 * as an error snackbar.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

class ErrorSnackbarHandler(
    private val snackbarController: SnackbarController,
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        // The message is passed on exactly as received, even when it is empty.
        snackbarController.show(
            type = SnackbarType.Error,
            message = errorMessage
        )
    }
}
