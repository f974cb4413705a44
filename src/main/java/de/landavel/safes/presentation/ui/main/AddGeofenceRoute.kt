package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.location.presentation.ui.location.geofence.add_geofence.AddGeofenceScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps the add-geofence screen; the back action and the bottom navigation callbacks all come
 * from the controller, scope and bottom navigation state passed in here.
 */
internal class AddGeofenceRoute(
    private val mainNavController: NavHostController,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // showBottomNav shows the bottom navigation through a coroutine in scope, so it only
        // takes effect while that scope is active.
        AddGeofenceScreen(
            onBack = ScreenBackAction(mainNavController),
            hideBottomNav = HideBottomNavigationAction(scope, bottomNavigationState),
            showBottomNav = { scope.launch { bottomNavigationState.show() } },
        )
    }
}
