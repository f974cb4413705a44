/*
 * Composable destination for the location screen: it reads the type argument from the back stack
 * entry and wires the screen's callbacks to small action objects. The hide and show bottom-bar
 * actions share the given scope and bottom navigation state. Adding a geofence, editing one and
 * going back act on the main controller, while delete confirmation opens as a bottom sheet through
 * the app controller. The payment callback is passed through unchanged.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.location.presentation.ui.location.LocationScreen
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

/**
 * Invoking an instance with a back stack entry runs the delegated composable lambda, so it fits
 * wherever a composable taking a NavBackStackEntry is expected.
 */
class LocationDestination(
    private val navigateToPayment: () -> Unit,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
    private val mainNavController: NavHostController,
    private val appNavController: NavController
) : @Composable (NavBackStackEntry) -> Unit by { backStackEntry ->
    val type = backStackEntry.arguments?.getString(Arg.type.key)
    /**
     * type is null when the entry has no arguments or no type argument; the argument's default is
     * passed then. New action objects are made each time this runs.
     */
    LocationScreen(
        hideBottomNav = HideBottomNavigationAction(
            scope,
            bottomNavigationState
        ),
        showBottomNav = ShowBottomNavigationAction(
            scope,
            bottomNavigationState
        ),
        navigateToAddGeofence = NavigateToAddGeofenceAction(mainNavController),
        navigateToEditGeofence = NavigateToEditGeofenceAction(mainNavController),
        navigateToDeleteGeofenceConfirmation = LocationDeleteConfirmNavigation(appNavController),
        navigateToPayment = navigateToPayment,
        pageType = type ?: Arg.type.defaultValue,
        onBack = LocationOnBackReference(mainNavController)
    )
}
