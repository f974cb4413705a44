/*
 * Callback that takes a string and opens the geofence delete-confirm bottom sheet on the app
 * controller, passing that string along.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class LocationDeleteConfirmNavigation(
    private val appNavController: NavController
) : (String) -> Unit by {
    appNavController.navigate(
        AppScreen.BottomSheet.geofenceDeleteConfirm,
        it
    )
}
