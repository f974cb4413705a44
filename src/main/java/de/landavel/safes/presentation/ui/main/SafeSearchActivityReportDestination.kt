/*
 * Composable destination for the safe search activity report: it ignores the back stack entry and
 * gives the screen two callbacks. Onboarding opens as a bottom sheet through the app controller,
 * and back is handled through the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.SafeSearchActivityReportScreen

class SafeSearchActivityReportDestination(
    private val appNavController: NavController,
    private val mainNavController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit by { _ ->
    SafeSearchActivityReportScreen(
        navigateToOnboarding = SafeSearchActivityReportOnboardingNavigation(appNavController),
        onBack = SafeSearchActivityReportOnBack(mainNavController)
    )
}
