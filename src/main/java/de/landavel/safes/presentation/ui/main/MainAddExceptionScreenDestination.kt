/*
 * Renders the add-exception screen for a main navigation entry, so going back from it runs
 * MainAddExceptionBack and marks the return with isFromAddException.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.AMTAddExceptionScreen

internal class MainAddExceptionScreenDestination(
    private val mainNavController: NavHostController,
) {
    /**
     * A new back action is built on each composition; it holds only the controller.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        AMTAddExceptionScreen(
            onBack = MainAddExceptionBack(mainNavController),
        )
}
