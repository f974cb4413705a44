/*
 * Callback bound to one childId that navigates to the installIosFromMacOrWindows screen. It
 * ignores the string it receives, so the screen argument is always the captured childId.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class InstallIosFromMacOrWindowsAction(private val mainNavController: NavHostController, private val childId: String) : (String) -> Unit {
    override fun invoke(it: String) {
        mainNavController.navigate(
            AppScreen.Screen.installIosFromMacOrWindows,
            childId
        )
    }
}
