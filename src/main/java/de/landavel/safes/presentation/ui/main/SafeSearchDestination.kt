/*
 * Composable destination for the main safe search screen: it ignores the back stack entry and
 * gives the screen five callbacks. Onboarding opens as a bottom sheet on the app controller. Back,
 * configuration and activity report act on the main controller, and payment is passed through.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.safe_search.presentation.ui.safe_search.SafeSearchScreen

class SafeSearchDestination(
    private val navigateToPayment: () -> Unit,
    private val appNavController: NavController,
    private val mainNavController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit by { _ ->
    SafeSearchScreen(
        navigateToOnboarding = SafeSearchOnboardingNavigation(appNavController),
        onBack = SafeSearchScreenOnBack(mainNavController),
        navigateToConfiguration = SafeSearchConfigurationNavigation(mainNavController),
        navigateToActivityReport = SafeSearchActivityReportNavigation(mainNavController),
        navigateToPayment = navigateToPayment
    )
}
