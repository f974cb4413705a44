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
        // Onboarding goes through the app-level controller as a bottom sheet, outside the main
        // content graph, while configuration and activity navigate inside mainNavController.
        WebFilterScreen(
            onSetupFilterClick = {
                appNavController.navigate(
                    AppScreen.BottomSheet.webFilterOnboarding,
                )
            },
            onBack = { mainNavController.mainContentOnBack() },
            onConfigurationClick = {
                mainNavController.navigate(
                    AppScreen.Screen.webFilterConfiguration,
                    null,
                )
            },
            onActivityClick = {
                mainNavController.navigate(AppScreen.Screen.webActivity)
            },
            onGoProClick = navigateToPayment,
        )
    }
}
