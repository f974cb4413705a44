/*
 * Composable destination for the features page in the main area. Each feature entry navigates on
 * the main controller, so those screens open inside the main content. The no-child prompt opens as
 * a bottom sheet on the app-level controller. Payment and finish pass straight through from the
 * caller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.features.presentation.ui.FeaturesScreen

class MainFeaturesDestination(
    private val navigateToPayment: () -> Unit,
    private val finish: () -> Unit,
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // These callback objects are rebuilt on each recomposition, and each holds only a
        // controller reference.
        FeaturesScreen(
            navigateToLocation = OpenLocation(mainNavController),
            navigateToWebFilter = OpenWebFilter(mainNavController),
            navigateToSafeSearch = OpenSafeSearch(mainNavController),
            navigateToSmartAppRule = OpenSmartAppRule(mainNavController),
            navigateToSmartScreen = OpenSmartScreen(mainNavController),
            navigateToAmt = OpenAmt(mainNavController),
            navigateToPayment = navigateToPayment,
            navigateToNoChild = OpenNoChildSheet(appNavController),
            finish = finish,
        )
    }
}
