package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenSmartScreen(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Always opens directly on the main controller; no access check is made.
        mainNavController.navigate(AppScreen.Screen.smartScreen)
    }
}
