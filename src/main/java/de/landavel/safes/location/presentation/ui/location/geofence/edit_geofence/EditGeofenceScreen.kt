/*
 * Runs the screen for adding or editing a geofence. EditGeofenceScreen loads the navigation
 * arguments into the view model, hides the status bar and bottom navigation while it is shown, and
 * stacks a map area under a configuration sheet. EditGeofenceContent owns the map camera. On first
 * composition it asks for location permissions, fetches the device position once they are granted,
 * and moves the camera when the marker or the device position changes. View-model values flow down
 * and edits flow back through view-model callbacks, while the sheet's measured height is fed back
 * to the map as bottom padding.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.maps.android.compose.rememberCameraPositionState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.GeofenceConfigSheet
import de.landavel.safes.location.presentation.util.MapUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes the title, radius, fence id and optional position to edit, and calls onBack once the view
 * model reports completion.
 */
@Composable
fun EditGeofenceScreen(
    hideBottomNav: () -> Unit,
    showBottomNav: () -> Unit,
    title: String,
    radius: Int,
    fenceId: String,
    latLng: LatLng?,
    onBack: () -> Unit,
    viewModel: EditGeofenceViewModel = hiltViewModel(),
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the remembered controller, so the hide and restore pair runs once when the screen
    // enters and once when it leaves composition.
    DisposableEffect(systemUiController) {
        hideBottomNav()
        systemUiController.isStatusBarVisible = false
        onDispose {
            systemUiController.isStatusBarVisible = true
            showBottomNav()
        }
    }
    // Re-runs whenever any argument changes. With a null latLng the view model falls back to
    // setLatLngToCurrent instead of a given marker. The Int radius is widened to Double, so 150
    // becomes 150.0.
    LaunchedEffect(title, radius, fenceId, latLng) {
        println("DebugWebEngageDeepLink:AddEditGeofence called")
        if (latLng != null) {
            viewModel.setMarkerLocation(latLng)
        } else {
            viewModel.setLatLngToCurrent()
        }
        viewModel.setFenceId(fenceId)
        viewModel.setGeofenceRadius(radius.toDouble())
        viewModel.setGeofenceTitle(title)
    }
    // Keyed on completed, so the effect restarts each time that flag changes and leaves only when
    // it reads true.
    LaunchedEffect(viewModel.completed) {
        if (viewModel.completed) onBack()
    }

    // Starts as zero padding, so the map has no bottom inset until the sheet has been measured and
    // positioned once.
    var mapsPaddingValues by remember {
        mutableStateOf(PaddingValues())
    }
    val density = LocalDensity.current
    BaseScaffold { snackbarController ->
        val message = viewModel.message
        // Each view-model message is shown as an error snackbar through the scaffold's controller.
        StringSnackbarEffect(message) { snackbarController.show(SnackbarType.Error, message = it) }
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            val currentChild by viewModel.currentChild.observeAsState()
            // circleRadius is passed as a lambda, so mapRadius is read only when the callee
            // invokes it, not when this call is built.
            EditGeofenceContent(
                child = currentChild,
                onBack = onBack,
                onLocationChanged = viewModel::setMarkerLocation,
                markerLatLng = viewModel.latLng,
                onPermissionDenied = { snackbarController.show(SnackbarType.Error, message = "Location permission denied") },
                mapsPaddingValues = mapsPaddingValues,
                searchLocations = viewModel.searchLocations,
                locationSearch = viewModel.searchQuery,
                onLocationSearchChanged = viewModel::setLocationSearchQuery,
                onLocationSearchClick = viewModel::onLocationSearch,
                isSearchBoxExpanded = viewModel.isSearchResultBoxExpanded,
                closeSearchResultBox = viewModel::closeResultBox,
                isSearchLoading = viewModel.geoFenceSearchLoading,
                circleRadius = { viewModel.mapRadius },
            )
            // The sheet is aligned to the bottom of the Box over the map, and its
            // onGloballyPositioned height becomes the map padding above. loading observes the
            // progress LiveData and is false until a value arrives.
            GeofenceConfigSheet(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned {
                        // Keep the map content above the config sheet
                        mapsPaddingValues = PaddingValues(
                            bottom = with(density) { it.size.height.toDp() },
                        )
                    },
                geofenceRadius = viewModel.radius,
                onGeofenceRadiusChanged = viewModel::setRadiusFraction,
                loading = viewModel.progress.observeAsState(false).value,
                onAddGeofence = viewModel::addEditGeofence,
                title = viewModel.title,
                onTitleChanged = viewModel::setGeofenceTitle,
                isTitleError = viewModel.isTitleError,
                canSave = viewModel.canSave(),
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun EditGeofenceContent(
    child: Child?,
    onBack: () -> Unit,
    onLocationChanged: (LatLng) -> Unit,
    circleRadius: () -> Double,
    markerLatLng: LatLng,
    onPermissionDenied: () -> Unit,
    mapsPaddingValues: PaddingValues,
    searchLocations: List<LocationSearch>,
    locationSearch: String?,
    onLocationSearchChanged: (String) -> Unit,
    onLocationSearchClick: () -> Unit,
    isSearchBoxExpanded: Boolean,
    closeSearchResultBox: () -> Unit,
    isSearchLoading: Boolean,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the soft keyboard each time the search loading flag flips, and also once on first
    // composition.
    LaunchedEffect(isSearchLoading) {
        keyboardController?.hide()
    }
    // False until the camera has been positioned once, which lets the first position jump rather
    // than animate.
    var canAnimate by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val fusedLocationProviderClient =
        remember { LocationServices.getFusedLocationProviderClient(context) }
    // Starts at MapUtil.defaultLocation. The check below treats a position equal to it as not yet
    // known.
    var currentLocation by remember { mutableStateOf(MapUtil.defaultLocation) }
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(MapUtil.defaultLocation, MapUtil.DefaultZoom)
    }

    // The first move jumps the camera, later moves are animated
    suspend fun animateToLocation(lng: LatLng) {
        closeSearchResultBox()
        // For example, the first marker moves the camera at once and sets canAnimate. Every later
        // marker or location result animates from the current view.
        if (canAnimate) {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngZoom(lng, MapUtil.DefaultZoom),
            )
        } else {
            cameraPositionState.move(
                CameraUpdateFactory.newLatLngZoom(lng, MapUtil.DefaultZoom),
            )
            canAnimate = true
        }
    }

    // Each marker change waits 500 ms before moving the camera. If the marker changes again within
    // that time, the running effect is cancelled and only the newest position is applied.
    LaunchedEffect(markerLatLng) {
        // Wait briefly before moving the camera to the new marker
        delay(500)
        animateToLocation(markerLatLng)
    }

    // Remembered, so a single listener instance serves every location request. It writes
    // currentLocation and launches the camera move on the composition's coroutine scope.
    val listener = remember {
        OnCompleteListener<Location> {
            val result = if (it.isSuccessful) it.result else null
            // A failed task or a null result leaves currentLocation and the camera unchanged.
            if (result != null) {
                currentLocation = LatLng(result.latitude, result.longitude)
                scope.launch {
                    animateToLocation(currentLocation)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        // Asks for one high-accuracy fix with no cancellation token. In this file it is called
        // only from the permission callback, after every requested permission was granted.
        fusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            null,
        ).addOnCompleteListener(listener)
    }

    val locationPermissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ),
    ) {
        // The map holds one granted flag per permission. If either fine or coarse location is
        // refused, the denial callback runs instead of the location request.
        if (!it.containsValue(false)) {
            getCurrentLocation()
        } else {
            onPermissionDenied()
        }
    }

    fun requestPermission() {
        locationPermissionsState.launchMultiplePermissionRequest()
    }

    // Keyed on Unit, so the permission dialog is requested once when the content first enters
    // composition.
    LaunchedEffect(Unit) {
        requestPermission()
    }

    var canShowCurrentLocation by remember { mutableStateOf(false) }
    // The double not leaves allPermissionsGranted unchanged. If permissions are granted but
    // currentLocation still equals the default, the flag stays false.
    LaunchedEffect(locationPermissionsState, currentLocation) {
        canShowCurrentLocation = locationPermissionsState.allPermissionsGranted.not().not() &&
            currentLocation != MapUtil.defaultLocation
    }

    AppColor {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The helper returns a composable lambda that is invoked immediately with (). The
            // ConstraintLayout scope is passed in, and canAnimate is handed over as a lambda so
            // the latest value is read when it is needed.
            EditGeofenceConstraintLayoutContent(
                scope = this,
                appColors = it,
                cameraPositionState = cameraPositionState,
                onLocationChanged = onLocationChanged,
                mapsPaddingValues = mapsPaddingValues,
                onBack = onBack,
                markerLatLng = markerLatLng,
                circleRadius = circleRadius,
                canShowCurrentLocationDelegate = canShowCurrentLocation,
                currentLocationDelegate = currentLocation,
                isSearchBoxExpanded = isSearchBoxExpanded,
                onLocationSearchClick = onLocationSearchClick,
                locationSearch = locationSearch,
                onLocationSearchChanged = onLocationSearchChanged,
                isSearchLoading = isSearchLoading,
                searchLocations = searchLocations,
                coroutineScope = scope,
                closeSearchResultBox = closeSearchResultBox,
                canMapsAnimateDelegate = { canAnimate },
            )()
        }
    }
}
