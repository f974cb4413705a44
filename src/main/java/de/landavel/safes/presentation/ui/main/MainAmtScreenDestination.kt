/*
 * Renders the AMT screen and hands it three actions bound to the main controller: blocked content
 * opens monitoring configuration, a media report opens the content report, and back runs the
 * shared handler.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.amt.presentation.ui.amt.AmtScreen

internal class MainAmtScreenDestination(
    private val mainNavController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        AmtScreen(
            navigateToBlockedContent = MainAmtOpenMonitoringConfiguration(mainNavController),
            navigateToMediaReport = MainAmtOpenContentReport(mainNavController),
            onBack = MainAmtOnBack(mainNavController),
        )
}
