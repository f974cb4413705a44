/*
 * Shows a child's live location on a map next to the device's own location, with geofences and a
 * loading flag passed through to LiveLocationConstraints. Device location, child location, camera
 * and permission state are held in remembered Compose state and all handed to
 * LiveLocationConstraints, together with the location client and completion callback, so it can
 * start permission requests and location fetches itself. When every requested permission is
 * granted, one high-accuracy fix is fetched; its completion listener stores the fix and animates
 * the camera to it. Any denial calls onPermissionDenied. Each change of the child's position
 * animates the camera to it at zoom 16.
 */
package de.landavel.safes.location.presentation.ui.location.live

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.presentation.util.MapUtil
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LiveLocation(
    modifier: Modifier,
    onActivateChildLiveLocationClicked: () -> Unit,
    onPermissionDenied: () -> Unit,
    avatar: String?,
    name: String,
    location: ChildLocation?,
    geofenceList: List<Geofence>,
    loading: Boolean,
    onEditGeofence: (Geofence) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // MapUtil.defaultLocation doubles as "no fix yet": the showCurrentLocation check compares
    // against it.
    val currentLocation = remember { mutableStateOf(MapUtil.defaultLocation) }
    // Keyed on location, so each new ChildLocation gives a fresh state; a null location yields
    // null, which animateToChildLocation skips.
    val childLocation = remember(location) {
        mutableStateOf(
            if (location != null) LatLng(
                location.latitude, location.longitude
            ) else null
        )
    }

    val cameraPositionState = rememberCameraPositionState {
        position =
            CameraPosition.fromLatLngZoom(MapUtil.defaultLocation, MapUtil.DefaultZoom)
    }

    val fusedLocationClient = remember {
        LocationServices.getFusedLocationProviderClient(context)
    }

    // Stores the device location and moves the camera to it
    val callback = remember {
        // A failed task or a null result, meaning no fix was available, leaves both the stored
        // location and the camera unchanged.
        OnCompleteListener<Location> { task ->
            if (task.isSuccessful) {
                task.result?.let { result ->
                    val latLng = LatLng(result.latitude, result.longitude)
                    currentLocation.value = latLng
                    // animate is a suspend call and the listener is not a coroutine, so it runs in
                    // the composition's scope and is cancelled when this composable leaves
                    // composition.
                    coroutineScope.launch {
                        cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(latLng, MapUtil.DefaultZoom))
                    }
                }
            }
        }
    }

    val locationPermissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        onPermissionsResult = {
            if (!it.containsValue(false)) {
                getCurrentLocation(fusedLocationClient, callback)
            } else {
                onPermissionDenied()
            }
        }
    )

    val showCurrentLocation = remember { mutableStateOf(false) }
    // True only when permissions are granted and a real fix replaced the default; for example,
    // granted with no fix yet still gives false.
    LaunchedEffect(locationPermissionState, currentLocation.value) {
        showCurrentLocation.value = locationPermissionState.allPermissionsGranted
                && currentLocation.value != MapUtil.defaultLocation
    }

    LaunchedEffect(childLocation.value) {
        // Launching into the outer scope lets an animation already under way continue even when a
        // new child position restarts this effect.
        coroutineScope.launch { animateToChildLocation(childLocation, cameraPositionState) }
    }

    AppColor {
        ConstraintLayout(
            modifier = modifier.fillMaxSize()
        ) {
            LiveLocationConstraints(
                loading = loading,
                location = location,
                geofenceList = geofenceList,
                avatar = avatar,
                name = name,
                onEditGeofence = onEditGeofence,
                appColors = it,
                onActivateChildLiveLocationClicked = onActivateChildLiveLocationClicked,
                canShowCurrentLocation = showCurrentLocation,
                currentLocation = currentLocation,
                childLocation = childLocation,
                cameraPositionState = cameraPositionState,
                permissionsState = locationPermissionState,
                scope = coroutineScope,
                listener = callback,
                client = fusedLocationClient
            )
        }
    }
}

/**
 * The lint check is silenced because the permission result handler above calls this only after all
 * requested permissions are granted.
 */
@SuppressLint("MissingPermission")
fun getCurrentLocation(
    fusedLocationProviderClient: FusedLocationProviderClient,
    onLocationChanged: OnCompleteListener<Location>
) {
    val priority = Priority.PRIORITY_HIGH_ACCURACY
    // A null cancellation token means the request cannot be cancelled; it returns one fix, not
    // continuous updates.
    fusedLocationProviderClient.getCurrentLocation(priority, null)
        .addOnCompleteListener(onLocationChanged)
}

internal suspend fun animateToChildLocation(
    childLocation: MutableState<LatLng?>, cameraPositionState: CameraPositionState
) {
    with(childLocation) {
        value?.let { child ->
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(child, 16F)
            cameraPositionState.animate(update = cameraUpdate)
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
fun requestPermission(
    permissionsState: MultiplePermissionsState
) {
    // Results arrive in the onPermissionsResult handler given to rememberMultiplePermissionsState,
    // which then fetches the location or reports denial.
    permissionsState.launchMultiplePermissionRequest()
}
