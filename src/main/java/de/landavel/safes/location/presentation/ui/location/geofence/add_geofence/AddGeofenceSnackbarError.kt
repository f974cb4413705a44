/*
 * Shows each received string as an error snackbar through snackbarController, using the string
 * unchanged as the message; fits any (String) -> Unit error callback.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

private class AddGeofenceSnackbarError(
    private val snackbarController: SnackbarController
): Function1<String, Unit> {
    override fun invoke(it: String) {
        snackbarController.show(
            SnackbarType.Error,
            message = it
        )
    }
}
