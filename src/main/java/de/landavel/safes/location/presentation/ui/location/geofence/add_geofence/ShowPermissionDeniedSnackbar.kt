/*
 * Wraps the snackbar controller as a no-argument callback that reports a denied permission.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class ShowPermissionDeniedSnackbar(
    private val snackbarController: SnackbarController
) : () -> Unit {
    override fun invoke() {
        // Each call requests the same error-typed snackbar, and this class keeps no state between
        // calls.
        snackbarController.show(
            type = SnackbarType.Error,
            message = "Permission Denied"
        )
    }
}
