package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityScreen

internal class WebActivityContent(
    private val appNavController: NavController,
    private val mainNavController: NavHostController,
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The trace start and end are each guarded by the same check, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -885712508,
                changed,
                -1,
                "de.landavel.safes.presentation.ui.main.MainContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:481)",
            )
        }
        // Onboarding goes through the app controller and back goes through the main controller, so
        // the two controllers are not interchangeable here.
        val navigateToWebFilterOnboarding = NavigateToWebFilterOnboarding(appNavController)
        val onBackClick = OnBackClick(mainNavController)
        WebActivityScreen(
            navigateToWebFilterOnboarding,
            onBackClick,
            null,
            composer,
            0,
            4,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
