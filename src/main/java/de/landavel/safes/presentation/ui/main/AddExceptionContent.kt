package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.web.presentation.ui.configuration.add_exception.WebFilterAddExceptionScreen

internal class AddExceptionContent(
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
                1315790597,
                changed,
                -1,
                "de.landavel.safes.presentation.ui.main.MainContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:486)",
            )
        }
        // Finishing the screen both sets the add-exception flag and goes back, so the screen does
        // not navigate by itself.
        val navigateToPreviousBackStack = AddExceptionDone(mainNavController)
        WebFilterAddExceptionScreen(navigateToPreviousBackStack, null, composer, 0, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
