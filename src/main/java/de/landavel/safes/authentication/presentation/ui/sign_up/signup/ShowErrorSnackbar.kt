/*
 * Shows the given text as an error-type snackbar through the supplied SnackbarController, passing
 * the message as is, with no formatting and no fallback for empty text.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

class ShowErrorSnackbar(private val snackbarController: SnackbarController) : (String) -> Unit {
    override fun invoke(it: String) {
        snackbarController.show(
            type = SnackbarType.Error,
            message = it,
        )
    }
}
