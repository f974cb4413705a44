/*
 * Adapts a string callback to the snackbar controller, showing each received message as an error
 * snackbar.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

private class ErrorSnackbarHandler(private val snackbarController: SnackbarController) : (String) -> Unit {
    override fun invoke(it: String) {
        snackbarController.show(SnackbarType.Error, message = it)
    }
}
