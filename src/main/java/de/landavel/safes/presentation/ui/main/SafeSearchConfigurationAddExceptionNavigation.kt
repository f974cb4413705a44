/*
 * Callback from the configuration screen that moves the main controller to the add-exception
 * screen, as a screen rather than a bottom sheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class SafeSearchConfigurationAddExceptionNavigation(
    private val mainNavController: NavHostController
) : () -> Unit by {
    mainNavController.navigate(screen = AppScreen.Screen.safeSearchAddException)
}
