/*
 * Function value that shows its message string as an error-type snackbar through the given
 * SnackbarController.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

class ShowErrorSnackbar(private val snackbarController: SnackbarController) : (String) -> Unit {
    override fun invoke(message: String) {
        // The message is passed through unchanged, with no formatting or checks.
        snackbarController.show(
            type = SnackbarType.Error, message = message
        )
    }
}
