/*
 * Callback bound to one childId that navigates to the iOsAddDevice screen. It ignores the received
 * string, and the captured childId becomes the screen argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class IosAddDeviceAction(private val mainNavController: NavHostController, private val childId: String) : (String) -> Unit {
    override fun invoke(it: String) {
        mainNavController.navigate(
            AppScreen.Screen.iOsAddDevice,
            childId
        )
    }
}
