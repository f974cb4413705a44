/*
 * Callback, used by the safe search screen, that moves the main controller to the activity report
 * screen.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class SafeSearchActivityReportNavigation(
    private val mainNavController: NavHostController
) : () -> Unit by {
    mainNavController.navigate(screen = AppScreen.Screen.safeSearchActivityReport)
}
