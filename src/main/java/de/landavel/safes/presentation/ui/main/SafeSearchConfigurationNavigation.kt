/*
 * Callback that moves the main controller to the configuration screen, passing null as the second
 * navigate argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class SafeSearchConfigurationNavigation(
    private val mainNavController: NavHostController
) : () -> Unit by {
    mainNavController.navigate(screen = AppScreen.Screen.safeSearchConfiguration, null)
}
