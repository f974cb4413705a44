/*
 * A no-argument callback that, on each invoke, shows an error-type snackbar with the fixed message
 * "Permission Denied".
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class EditGeofencePermissionDenied(
    private val snackbarController: SnackbarController,
) : Function0<Unit> {
    override operator fun invoke() {
        snackbarController.show(
            type = SnackbarType.Error,
            message = "Permission Denied"
        )
    }
}
