/*
 * Adapts a snackbar controller into a message callback that shows each given string as an error
 * snackbar.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal fun SnackbarController.showErrorSnackbar(): (String) -> Unit = { message ->
    show(
        type = SnackbarType.Error,
        message = message,
    )
}
