/*
 * Supplies the web activity destination's content by giving WebActivityScreen two callbacks. One
 * opens web-filter onboarding through the app-level controller, and the other goes back through
 * the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityScreen

internal class WebActivityContent(
    private val appNavController: NavController,
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Onboarding is a bottom sheet reached through appNavController, while back navigation
        // stays on mainNavController, so the two controllers must not be swapped.
        val navigateToWebFilterOnboarding = NavigateToWebFilterOnboarding(appNavController)
        val onBackClick = OnBackClick(mainNavController)
        WebActivityScreen(
            navigateToWebFilterOnboarding,
            onBackClick,
        )
    }
}
