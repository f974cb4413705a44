/*
 * Lays out the live location screen inside a caller's ConstraintLayout: a full-size map, a
 * current-location button at the bottom end, and the child-location button stacked above it.
 * LiveLocationMarkers draws the markers from the child location, the geofences and the
 * MutableState holders the caller owns, so changing those states redraws the markers. Once all
 * permissions are granted, the current-location button asks the fused location client for a fix
 * through the caller's completion listener. The child button hands its click to
 * ActivateChildLiveLocation, together with the callback, coroutine scope, child location state and
 * camera state.
 */
package de.landavel.safes.location.presentation.ui.location.live

import android.location.Location
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import de.landavel.safes.base.presentation.ui.component.BaseFloatingActionButton
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.presentation.util.MapUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The live map with the child, geofence and device markers, the button that moves to the device's
 * own location and, above it, the button that asks the child device for its live location.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ConstraintLayoutScope.LiveLocationConstraints(
    loading: Boolean,
    location: ChildLocation?,
    geofenceList: List<Geofence>,
    avatar: String?,
    name: String,
    onEditGeofence: (Geofence) -> Unit,
    appColors: Colors,
    onActivateChildLiveLocationClicked: () -> Unit,
    canShowCurrentLocation: MutableState<Boolean>,
    currentLocation: MutableState<LatLng>,
    childLocation: MutableState<LatLng?>,
    cameraPositionState: CameraPositionState,
    permissionsState: MultiplePermissionsState,
    scope: CoroutineScope,
    listener: OnCompleteListener<Location>,
    client: FusedLocationProviderClient
) {
    // The map, the current-location button, and the child button that is placed relative to that
    // button.
    val (map, currentLocationRef, childLocationRef) = createRefs()

    // Declared first, so the buttons declared after it are drawn on top of the map.
    GoogleMap(
        modifier = Modifier
            .fillMaxSize()
            .constrainAs(map, FillParentConstraints),
        cameraPositionState = cameraPositionState,
        properties = MapUtil.mapProperties,
        uiSettings = MapUtil.mapSettings,
        content = { LiveLocationMarkers(
            location, geofenceList, canShowCurrentLocation, currentLocation,
            childLocation, avatar, name, onEditGeofence, appColors
        )() }
    )

    // Without permission the request is made first; the fix then arrives through the permission
    // result.
    BaseFloatingActionButton(
        modifier = Modifier
            .padding(end = 16.dp, bottom = 16.dp)
            .constrainAs(currentLocationRef, BottomEndConstraints),
        iconId = R.drawable.ic_current_location,
        onClick = {
            if (permissionsState.allPermissionsGranted) getCurrentLocation(client, listener)
            else requestPermission(permissionsState)
        },
        backgroundColor = appColors.background
    )

    // Constrained to currentLocationRef, so moving that button moves this one too. Its content
    // comes from LoadingOrChildIcon with the loading flag.
    FloatingActionButton(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .constrainAs(childLocationRef, CurrentLocationConstraints(currentLocationRef)),
        onClick = ActivateChildLiveLocation(
            onActivateChildLiveLocationClicked, scope, childLocation, cameraPositionState
        ),
        backgroundColor = appColors.background,
        content = { LoadingOrChildIcon(loading)() }
    )
}
