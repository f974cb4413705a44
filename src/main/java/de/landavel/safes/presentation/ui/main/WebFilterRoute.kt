/*
 * Connects the web filter screen's navigation callbacks to two controllers. Onboarding opens as a
 * bottom sheet through the app-level controller. Configuration and the activity report are pushed
 * on the main controller, and back navigation runs mainContentOnBack on that same controller. The
 * payment callback is handed through unchanged from the constructor. Each lambda runs only when
 * the screen invokes it, not while it is being composed.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.web.presentation.ui.web_filter.WebFilterScreen

internal class WebFilterRoute(
    private val navigateToPayment: () -> Unit,
    private val appNavController: NavController,
    private val mainNavController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        WebFilterScreen(
            navigateToOnboarding = {
                appNavController.navigate(
                    screen = AppScreen.BottomSheet.webFilterOnboarding,
                )
            },
            onBack = { mainContentOnBack(mainNavController) },
            navigateToConfiguration = {
                mainNavController.navigate(
                    screen = AppScreen.Screen.webFilterConfiguration,
                    null,
                )
            },
            navigateToActivityReport = {
                mainNavController.navigate(screen = AppScreen.Screen.webActivity)
            },
            navigateToPayment = navigateToPayment,
        )
    }
}
