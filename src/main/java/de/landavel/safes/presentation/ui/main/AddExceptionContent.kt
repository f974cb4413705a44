/*
 * Supplies the add-exception destination's content by handing the web-filter add-exception screen
 * a completion callback tied to the main navigation controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.web.presentation.ui.configuration.add_exception.WebFilterAddExceptionScreen

internal class AddExceptionContent(
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // A fresh callback is built on each composition, and the back stack entry is not read.
        val navigateToPreviousBackStack = AddExceptionDone(mainNavController)
        WebFilterAddExceptionScreen(navigateToPreviousBackStack)
    }
}
