/*
 * Callable that shows the given text through the snackbar controller with the success type.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class ShowSuccessSnackbar(
    private val snackbarController: SnackbarController
) : (String) -> Unit {
    override fun invoke(message: String) {
        // The message is passed on unchanged, and an empty string is not filtered out here.
        snackbarController.show(SnackbarType.Success, message = message)
    }
}
