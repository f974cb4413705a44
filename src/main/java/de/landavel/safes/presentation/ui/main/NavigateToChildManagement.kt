/*
 * No-argument callback that opens the child management screen on the main navigation controller,
 * passing no arguments.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToChildManagement(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(screen = AppScreen.Screen.childManagement)
    }
}
