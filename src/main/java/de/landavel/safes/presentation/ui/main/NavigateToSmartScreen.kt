/*
 * Callback that opens the smart screen destination on the main navigation controller when invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToSmartScreen(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Goes through the project's navigate extension, not NavController's own.
        mainNavController.navigate(screen = AppScreen.Screen.smartScreen)
    }
}
