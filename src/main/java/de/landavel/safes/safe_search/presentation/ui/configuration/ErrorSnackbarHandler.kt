/*
 * Reports an error string by first hiding the software keyboard and then showing the message in an
 * error-styled snackbar.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.ui.platform.SoftwareKeyboardController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class ErrorSnackbarHandler(
    private val keyboardManager: SoftwareKeyboardController?,
    private val snackbarController: SnackbarController
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The safe call skips hiding when no keyboard controller was supplied, so only the
        // snackbar appears.
        keyboardManager?.hide()
        snackbarController.show(
            type = SnackbarType.Error,
            message = it
        )
    }
}
