/*
 * Back callback for the add-device-by-platform flow; invoking it calls mainContentOnBack with the
 * held main NavHostController.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

//#################################################
//                     MAIN SCREEN
//#################################################

class AddDeviceByPlatformBackAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() = mainContentOnBack(mainNavController)
}
