/*
 * Function object that calls onBack and then navigates to the edit-device bottom sheet, passing
 * the device id and a true flag.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class EditDeviceNavigation(
    private val navController: NavHostController
) : (String) -> Unit {

    override fun invoke(deviceId: String) {
        onBack(navController)
        navController.navigate(
            AppScreen.BottomSheet.editDevice, deviceId, true
        )
    }
}
