/*
 * Navigation action that opens the app monitoring configuration screen on the main controller,
 * passing null as its argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class MainAmtOpenMonitoringConfiguration(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() = mainNavController.navigate(
        screen = AppScreen.Screen.appMonitoringConfiguration,
        null,
    )
}
