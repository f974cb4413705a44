/*
 * Shows each error message string passed in as an error-type snackbar through the given
 * controller.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

class SnackbarErrorHandler(
    private val snackbarController: SnackbarController,
) : (String) -> Unit {
    override fun invoke(it: String) {
        snackbarController.show(SnackbarType.Error, message = it)
    }
}
