/*
 * Supplies the composable content for a navigation destination that shows the safe-search
 * add-exception screen, whose back action is built from the main navigation controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.safe_search.presentation.ui.configuration.add_exception.SafeSearchAddExceptionScreen

internal class MainContentSafeSearchAddException(
    private val mainNavController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // A new AddExceptionDismiss is created on each composition around the same main controller
        // and handed to the screen as its onBack handler.
        SafeSearchAddExceptionScreen(
            onBack = AddExceptionDismiss(
                mainNavController = mainNavController
            ),
        )
    }
}
