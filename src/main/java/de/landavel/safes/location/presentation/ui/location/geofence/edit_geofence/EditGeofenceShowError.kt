/*
 * Shows the caller's text in an error-type snackbar; unlike the permission-denied callback, the
 * message is not fixed and is passed through unchanged.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

internal class EditGeofenceShowError(
    private val snackbarController: SnackbarController,
) : Function1<String, Unit> {
    override operator fun invoke(errorText: String) = snackbarController.show(
        type = SnackbarType.Error,
        message = errorText,
    )
}
