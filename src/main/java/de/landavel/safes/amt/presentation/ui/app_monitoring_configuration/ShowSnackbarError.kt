package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.ui.platform.SoftwareKeyboardController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

// Snackbar
internal fun snackbarContent(
    keyboardManager: SoftwareKeyboardController?,
    snackbarController: SnackbarController,
): (String) -> Unit = { message ->
    keyboardManager?.hide()
    snackbarController.show(SnackbarType.Error, message = message)
}
