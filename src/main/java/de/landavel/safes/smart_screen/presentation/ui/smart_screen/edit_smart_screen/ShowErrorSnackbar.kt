/*
 * Shows each string it receives as an error-type snackbar, using the string as the message and the
 * controller given at construction.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

class ShowErrorSnackbar(private val snackbarController: SnackbarController) : (String) -> Unit {
    override fun invoke(it: String) {
        snackbarController.show(SnackbarType.Error, message = it)
    }
}
