/*
 * Composable that shows a child's last known position in a fixed-height, non-scrollable map card,
 * followed by a live-location control. While loading, only a spinner is shown. With a location,
 * the map shows the child's avatar marker and the camera centers on it. Without one, a dimmed,
 * blurred map sits behind a "not available" message, and the camera moves to the device's own fix
 * if both location permissions are granted, or to a default position if not. One remembered camera
 * state is moved by the initial position, the delayed effect, the current-location callback and
 * the default-position move.
 */
package de.landavel.safes.home.presentation.ui.home.component.child_location

import android.Manifest
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R
import de.landavel.safes.home.presentation.ui.home.component.child_location.child_marker.ChildMarker
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.presentation.util.MapUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SelectedDeviceLastLocation(
    modifier: Modifier = Modifier,
    childLocation: ChildLocation? = null,
    childName: String,
    childAvatar: String? = null,
    onLiveLocationClicked: () -> Unit = {},
    getChildLocationLoading: Boolean = false,
) {
    val context = LocalContext.current
    // remember keeps a single fused provider client across recompositions instead of creating one
    // on every pass.
    val fusedLocationProviderClient = remember {
        LocationServices.getFusedLocationProviderClient(context)
    }
    val scope = rememberCoroutineScope()
    // allPermissionsGranted on the state built from this list is true only when both fine and
    // coarse access are granted.
    val locationAccessPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Keyed on childLocation, so a new ChildLocation yields a new LatLng and restarts the effect
    // below; a null child location gives null, and the camera-moving code then does nothing.
    val childLastLocation by remember(childLocation) {
        mutableStateOf(childLocation?.let {
            LatLng(childLocation.latitude, childLocation.longitude)
        })
    }
    // The initializer runs only when the camera state is first created, so later child locations
    // reach the camera only through the LaunchedEffect.
    val cameraPositionState = rememberCameraPositionState {
        childLastLocation?.also { childLocation ->
            this.position = CameraPosition.fromLatLngZoom(childLocation, MapUtil.DefaultZoom)
        }
    }

    // move jumps the camera straight to the target with no animation, at MapUtil.DefaultZoom; it
    // does nothing while childLastLocation is null.
    suspend fun animateToChildLocation() {
        childLastLocation?.also { newLocation ->
            cameraPositionState.move(update = CameraUpdateFactory.newLatLngZoom(newLocation, MapUtil.DefaultZoom))
        }
    }

    LaunchedEffect(key1 = childLastLocation) {
        // Launching into the composition scope ties this delayed move to the composable's
        // lifetime, not to the effect's own coroutine, so a key change does not cancel a pending
        // move.
        scope.launch {
            delay(500)
            animateToChildLocation()
        }
    }

    // Holds MapUtil.defaultLocation until a successful fix replaces it.
    var currentLocation by remember { mutableStateOf(MapUtil.defaultLocation) }

    // Remembered once, so every request reuses the same listener; a failed task or a null result
    // leaves currentLocation and the camera as they are.
    val onLocationChanged = remember {
        OnCompleteListener<Location> { task ->
            (if (task.isSuccessful) task.result else null)?.let {
                currentLocation = LatLng(it.latitude, it.longitude)
                // The completion callback is not a coroutine, so the suspending camera move must
                // be launched in scope.
                scope.launch {
                    cameraPositionState.move(
                        update = CameraUpdateFactory.newLatLngZoom(
                            currentLocation, MapUtil.DefaultZoom
                        )
                    )
                }
            }
        }
    }
    val locationPermissionsState =
        rememberMultiplePermissionsState(permissions = locationAccessPermissions)

    // Asks for a single high-accuracy fix with no cancellation token; the result arrives
    // asynchronously in onLocationChanged.
    fun getCurrentLocation() {
        val currentLocationTask: Task<Location> = fusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            null
        )

        currentLocationTask.addOnCompleteListener(onLocationChanged)
    }

    // Uses the same zoom as the child view, so only the center changes when permissions are
    // missing.
    fun animateCameraToDefaultPosition() {
        scope.launch {
            cameraPositionState.move(
                update = CameraUpdateFactory.newLatLngZoom(
                    MapUtil.defaultLocation,
                    MapUtil.DefaultZoom
                )
            )
        }
    }

    AppColor { colors ->
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {
            // Shared so the loading box and the map box take the same 220 dp tall area, and the
            // layout does not jump when loading ends.
            val mapViewModifier = Modifier
                .padding(top = 20.dp, bottom = 12.dp)
                .fillMaxWidth()
                .requiredHeight(220.dp)
            // While loading, no map is composed, so none of the camera moves below run.
            if (getChildLocationLoading) {
                Box(
                    modifier = Modifier.then(mapViewModifier)
                ) {
                    BaseLoading()
                }
            } else {
                Box(
                    modifier = Modifier
                        .then(mapViewModifier)
                        .border(
                            width = 2.dp,
                            color = colors.primaryShadow6,
                            shape = RoundedCornerShape(18.dp)
                        )
                        .clip(RoundedCornerShape(18.dp))
                ) {
                    // This choice is made during composition, so the location request or default
                    // move runs again each time this branch recomposes.
                    if (childLocation == null) {
                        if (locationPermissionsState.allPermissionsGranted) {
                            getCurrentLocation()
                        } else {
                            animateCameraToDefaultPosition()
                        }

                        // The 0.3 alpha and 5 dp blur make the map only a muted backdrop for the
                        // message; no marker is drawn.
                        GoogleMap(
                            modifier = Modifier
                                .matchParentSize()
                                .background(colors.primaryShadow6)
                                .alpha(0.3f)
                                .blur(5.dp),
                            uiSettings = MapUtil.mapSettingsWithoutScroll,
                            cameraPositionState = cameraPositionState,
                            properties = MapUtil.mapProperties,
                        )

                        Text(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .align(Alignment.Center),
                            text = stringResource(R.string.child_location_is_not_available),
                            style = Type.bold.h5,
                            color = colors.primaryShadow4
                        )
                    } else {
                        GoogleMap(
                            modifier = Modifier.matchParentSize(),
                            uiSettings = MapUtil.mapSettingsWithoutScroll,
                            cameraPositionState = cameraPositionState,
                            properties = MapUtil.mapProperties
                        ) {
                            // The marker uses the same coordinates as childLastLocation, so it
                            // sits where the camera is centered.
                            ChildMarker(
                                position = LatLng(childLocation.latitude, childLocation.longitude),
                                url = childAvatar
                            )
                        }
                    }
                }
            }

            // Shown below the map box in both the loading and the loaded state.
            LiveLocation(onLiveLocationClicked)
        }
    }
}
