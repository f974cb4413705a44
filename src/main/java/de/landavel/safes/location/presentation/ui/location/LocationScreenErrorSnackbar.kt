/*
 * One-argument callback that shows the given text as an error snackbar through the captured
 * SnackbarController.
 */
package de.landavel.safes.location.presentation.ui.location

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import kotlin.jvm.internal.Lambda

private class LocationScreenErrorSnackbar(
    private val snackbarController: SnackbarController
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        snackbarController.show(
            type = SnackbarType.Error,
            message = it
        )
    }
}
