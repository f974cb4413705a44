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
        // Each argument falls back to its Arg default; the !! assumes these defaults are non-null
        // and throws otherwise.
        val fenceId =
            backStackEntry.arguments?.getString(Arg.FenceId.key)
                ?: Arg.FenceId.defaultValue!!
        val name =
            backStackEntry.arguments?.getString(Arg.Title.key)
                ?: Arg.Title.defaultValue!!
        // A missing Radius key reads as 0 from the bundle, so this default only applies when there
        // are no arguments at all.
        val radius =
            backStackEntry.arguments?.getInt(Arg.Radius.key)
                ?: Arg.Radius.defaultValue
        val latitude =
            backStackEntry.arguments?.getString(Arg.Latitude.key)
                ?: Arg.Latitude.defaultValue!!
        val longitude =
            backStackEntry.arguments?.getString(Arg.Longitude.key)
                ?: Arg.Longitude.defaultValue!!

        // A position is only built when both coordinates were passed and parse as numbers
        val latLng =
            if (latitude == Arg.Latitude.defaultValue ||
                longitude == Arg.Longitude.defaultValue
            ) {
                // A coordinate equal to its default counts as not passed, so no position is given.
                null
            } else {
                runCatching { LatLng(latitude.toDouble(), longitude.toDouble()) }
                    .getOrNull()
            }

        // onDoneEditName hides the bottom navigation and onCancelEditName shows it again, both
        // launched in scope.
        EditGeofenceScreen(
            onDoneEditName = { scope.launch { bottomNavigationState.hide() } },
            onCancelEditName = { scope.launch { bottomNavigationState.show() } },
            fenceName = name,
            previousRadius = radius,
            fenceId = fenceId,
            latLng = latLng,
            onBack = { mainNavController.mainContentOnBack() },
        )
    }
}
