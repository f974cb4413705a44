/*
 * Callback that opens the safe search delete-confirm bottom sheet on the app controller; unlike
 * the geofence version, it takes no argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class SafeSearchConfigurationDeleteConfirmNavigation(
    private val appNavController: NavController
) : () -> Unit by {
    appNavController.navigate(
        screen = AppScreen.BottomSheet.safeSearchDeleteConfirm
    )
}
