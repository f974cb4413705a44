/*
 * Callback that opens the safe-search activity report screen on the main navigation controller
 * when invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToSafeSearchActivityReport(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Uses the project's navigate extension with a named screen.
        mainNavController.navigate(screen = AppScreen.Screen.safeSearchActivityReport)
    }
}
