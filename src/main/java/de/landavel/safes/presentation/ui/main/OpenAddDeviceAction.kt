/*
 * Callback that takes a string, calls onBack on the nav controller, and then navigates to the
 * add-device sheet with that string as its argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class OpenAddDeviceAction(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onBack(navController)
        navController.navigate(AppScreen.BottomSheet.addDevice, it)
    }
}
