/*
 * Adapts a SnackbarController into a one-argument function. Each call shows the given message as
 * an Error-type snackbar, so it can be passed wherever a (String) -> Unit error handler is
 * expected.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

private class ShowErrorSnackbar(
    private val snackbarController: SnackbarController,
) : ((String) -> Unit) {
    override fun invoke(message: String) {
        this.snackbarController.show(SnackbarType.Error, message = message)
    }
}
