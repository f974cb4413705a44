/*
 * Callback that opens the content report screen on the main navigation controller when invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToContentReport(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Goes through the project's navigate extension taking a screen.
        mainNavController.navigate(screen = AppScreen.Screen.contentReport)
    }
}
