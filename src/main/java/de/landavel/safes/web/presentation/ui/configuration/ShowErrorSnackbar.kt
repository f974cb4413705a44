/*
 * Shows an error message to the user by first dismissing the on-screen keyboard and then showing
 * an error-styled snackbar.
 */
package de.landavel.safes.web.presentation.ui.configuration

import androidx.compose.ui.platform.SoftwareKeyboardController

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal fun interface ShowErrorSnackbar : (String) -> Unit

internal class ShowErrorSnackbarImpl(
    private val keyboardManager: SoftwareKeyboardController?,
    private val snackbarController: SnackbarController
) : ShowErrorSnackbar {

    override fun invoke(
        message: String
    ) {
        // The keyboard controller may be null, in which case only the snackbar is shown.
        keyboardManager?.hide()
        snackbarController.show(
            type = SnackbarType.Error,
            message = message
        )
    }
}
