/*
 * Turns the arguments of a navigation back-stack entry into the inputs of the geofence editing
 * screen. Each argument falls back to its Arg default when the entry has no arguments bundle. The
 * two coordinate strings become a map position or null. Back navigation goes through
 * mainContentOnBack on the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.android.gms.maps.model.LatLng

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.EditGeofenceScreen
import de.landavel.safes.presentation.Arg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EditGeofenceRoute(
    private val builder: NavGraphBuilder,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
    private val mainNavController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // When the arguments bundle is missing, the Arg default is used instead, and the !! throws
        // if that default is null.
        val fenceId =
            backStackEntry.arguments?.getString(Arg.fenceId.key)
                ?: Arg.fenceId.defaultValue!!
        val name =
            backStackEntry.arguments?.getString(Arg.title.key)
                ?: Arg.title.defaultValue!!
        // getInt returns 0 for a missing key, so the radius default applies only when the whole
        // bundle is absent.
        val radius =
            backStackEntry.arguments?.getInt(Arg.radius.key)
                ?: Arg.radius.defaultValue
        val latitude =
            backStackEntry.arguments?.getString(Arg.latitude.key)
                ?: Arg.latitude.defaultValue!!
        val longitude =
            backStackEntry.arguments?.getString(Arg.longitude.key)
                ?: Arg.longitude.defaultValue!!

        // A position is only built when both coordinates were passed and parse as numbers
        val latLng =
            if (latitude == Arg.latitude.defaultValue ||
                longitude == Arg.longitude.defaultValue
            ) {
                null
            } else {
                runCatching { LatLng(latitude.toDouble(), longitude.toDouble()) }
                    .getOrNull()
            }

        // hideBottomNav hides the bottom navigation and showBottomNav shows it again, both
        // launched in scope.
        EditGeofenceScreen(
            hideBottomNav = { scope.launch { bottomNavigationState.hide() } },
            showBottomNav = { scope.launch { bottomNavigationState.show() } },
            title = name,
            radius = radius,
            fenceId = fenceId,
            latLng = latLng,
            onBack = { mainContentOnBack(mainNavController) },
        )
    }
}
