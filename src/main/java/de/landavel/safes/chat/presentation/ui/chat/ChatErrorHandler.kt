/*
 * Serves as a String callback for error messages: it hides the soft keyboard when a controller was
 * given, then shows the message in an error snackbar.
 */
package de.landavel.safes.chat.presentation.ui.chat

import androidx.compose.ui.platform.SoftwareKeyboardController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class ChatErrorHandler(
        private val keyboardManager: SoftwareKeyboardController?,
        private val snackbarController: SnackbarController
) : (String) -> Unit {

        override fun invoke(message: String) {
                keyboardManager?.hide()
                snackbarController.show(SnackbarType.Error, message = message)
        }

}
