/*
 * No-argument callback that shows an error snackbar for the location-permission-denied string
 * resource.
 */
package de.landavel.safes.location.presentation.ui.location

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.location.R
import kotlin.jvm.internal.Lambda

private class LocationScreenPermissionDeniedSnackbar(
    private val snackbarController: SnackbarController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        snackbarController.show(
            type = SnackbarType.Error,
            messageId = R.string.location_permission_denied
        )
    }
}
