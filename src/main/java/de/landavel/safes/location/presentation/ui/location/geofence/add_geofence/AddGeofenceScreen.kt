/*
 * Builds the screen for placing a new geofence: a full-screen map where the user taps or searches
 * to set a marker, a circle showing the radius, and a config sheet for title and radius pinned at
 * the bottom. AddGeofenceScreen reads all state from AddGeofenceViewModel and passes it down,
 * routing map taps, search input and sheet edits back to the view model. AddGeofenceContent only
 * renders that state and reports events. On first composition it requests location permission, and
 * once every requested permission is granted it fetches one high-accuracy fix to show the user's
 * position. The sheet's measured height is fed back as map padding, and every camera move goes
 * through animateToLocation, which closes the search results first.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.GeofenceConfigSheet
import de.landavel.safes.location.presentation.util.MapUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AddGeofenceScreen(
    onBack: () -> Unit,
    hideBottomNav: () -> Unit,
    showBottomNav: () -> Unit,
    viewModel: AddGeofenceViewModel = hiltViewModel()
) {
    val systemUiController = rememberSystemUiController()

    // Runs once while the screen is in composition: bottom nav and status bar are hidden on entry
    // and restored in onDispose, so leaving by any route puts them back.
    DisposableEffect(systemUiController) {
        hideBottomNav()
        systemUiController.isStatusBarVisible = false
        onDispose {
            systemUiController.isStatusBarVisible = true
            showBottomNav()
        }
    }

    // Keyed on the flag, so it re-runs whenever completed changes, but navigates back only when it
    // becomes true.
    LaunchedEffect(viewModel.completed) {
        if (viewModel.completed) {
            onBack()
        }
    }
    // Starts with zero padding and is updated by the sheet's onGloballyPositioned below, so the
    // map only gains its bottom inset after the sheet has been laid out once.
    var mapsPaddingValues by remember { mutableStateOf(PaddingValues()) }
    val density = LocalDensity.current

    BaseScaffold { snackbarController ->
        StringSnackbarEffect(
            message = viewModel.message
        ) { message ->
            snackbarController.show(SnackbarType.Error, message = message)
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While the child's location is loading, neither the map nor the sheet is composed, so
            // no permission request or camera setup happens until loading ends.
            if (viewModel.getChildLocationLoading) {
                BaseLoading()
            } else {
                // observeAsState yields null until the LiveData has a value, which is why child is
                // passed on as nullable.
                val child = viewModel.currentChild.observeAsState().value
                AddGeofenceContent(
                    child = child,
                    onBack = onBack,
                    onLocationChanged = { viewModel.setMarkerLocation(it) },
                    circleRadius = { viewModel.mapRadius },
                    markerLatLng = viewModel.latLng,
                    onPermissionDenied = { snackbarController.show(SnackbarType.Error, messageId = R.string.location_permission_denied) },
                    mapsPaddingValues = mapsPaddingValues,
                    searchLocations = viewModel.searchLocations,
                    locationSearch = viewModel.searchQuery,
                    onLocationSearchChanged = { viewModel.setLocationSearchQuery(it) },
                    onLocationSearchClick = { viewModel.onLocationSearch() },
                    isSearchBoxExpanded = viewModel.isSearchResultBoxExpanded,
                    closeSearchResultBox = { viewModel.closeResultBox() },
                    isSearchLoading = viewModel.geoFenceSearchLoading
                )

                GeofenceConfigSheet(
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .onGloballyPositioned {
                            // Keeps the map content clear of the config sheet
                            mapsPaddingValues = with(density) {
                                // Converts the sheet's pixel height with the current density, e.g.
                                // 600 px at density 2.0 gives 300 dp of bottom padding.
                                PaddingValues(bottom = it.size.height.toDp())
                            }
                        },
                    geofenceRadius = viewModel.radius,
                    onGeofenceRadiusChanged = { radius -> viewModel.setRadiusFraction(radius) },
                    loading = viewModel.progress.observeAsState(false).value,
                    onAddGeofence = { viewModel.addEditGeofence() },
                    title = viewModel.title,
                    onTitleChanged = { title -> viewModel.setGeofenceTitle(title) },
                    isTitleError = viewModel.isTitleError,
                    canSave = viewModel.canSave()
                )
            }
        }
    }
}

/**
 * Stateless apart from the location fix and camera: the marker position, radius and search state
 * come in as parameters, and taps are reported through the callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun AddGeofenceContent(
    child: Child?,
    onBack: () -> Unit,
    onLocationChanged: (LatLng) -> Unit,
    circleRadius: () -> Double,
    markerLatLng: LatLng,
    onPermissionDenied: () -> Unit,
    mapsPaddingValues: PaddingValues,
    searchLocations: List<LocationSearch>,
    locationSearch: String,
    onLocationSearchChanged: (String) -> Unit,
    onLocationSearchClick: () -> Unit,
    isSearchBoxExpanded: Boolean,
    closeSearchResultBox: () -> Unit,
    isSearchLoading: Boolean
) {
    val keyboardManager = LocalSoftwareKeyboardController.current
    // Runs on first composition and again each time the loading flag flips, so the keyboard is
    // hidden both when a search starts and when it finishes.
    LaunchedEffect(isSearchLoading) {
        keyboardManager?.hide()
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    val client = remember {
        LocationServices.getFusedLocationProviderClient(context)
    }

    // Reset to markerLatLng whenever the marker moves, and overwritten by a device fix in
    // doOnLocationChanged.
    var currentLocation by remember(markerLatLng) { mutableStateOf(markerLatLng) }

    // The initializer only sets the starting position, so later changes to currentLocation do not
    // move the camera by themselves; the effects and listeners below animate it instead.
    val cameraPositionState = rememberCameraPositionState {
        position =
            CameraPosition.fromLatLngZoom(currentLocation, MapUtil.DefaultZoom)
    }

    // Also runs on first composition. If markerLatLng changes again within the 500 ms wait, this
    // run is cancelled and restarted, so only the latest marker is animated to.
    LaunchedEffect(markerLatLng) {
        delay(500)
        cameraPositionState.animateToLocation(markerLatLng, closeSearchResultBox)
    }

    // Keyed on markerLatLng like currentLocation, so the listener always writes to the current
    // state holder. A failed task or a null result (no fix available) leaves the camera and
    // currentLocation unchanged.
    val doOnLocationChanged = remember(markerLatLng) {
        // Called on the location task's completion; the camera animation needs a coroutine, so it
        // is launched in the composition's scope.
        OnCompleteListener<Location> { task ->
            if (task.isSuccessful) {
                task.result?.let { location ->
                    currentLocation = LatLng(location.latitude, location.longitude)
                    scope.launch {
                        cameraPositionState.animateToLocation(currentLocation, closeSearchResultBox)
                    }
                }
            }
        }
    }

    // The callback gets each permission mapped to whether it was granted. Both entries must be
    // true; e.g. granting only approximate location leaves fine as false and takes the denied
    // branch.
    val locationPermissionsState = rememberMultiplePermissionsState(
        locationPermissions
    ) { permissionStateMap ->
        if (!permissionStateMap.containsValue(false)) {
            getCurrentLocation(client, doOnLocationChanged)
        } else {
            onPermissionDenied.invoke()
        }
    }

    // Keyed on Unit, so the system permission dialog is launched only once per entry into the
    // composition.
    LaunchedEffect(Unit) {
        requestPermission(locationPermissionsState)
    }

    var canShowCurrentLocation by remember {
        mutableStateOf(false)
    }

    // Re-evaluated when currentLocation changes. Equality with MapUtil.defaultLocation is treated
    // as having no real position, which hides both the blue dot and the my-location button.
    LaunchedEffect(locationPermissionsState, currentLocation) {
        canShowCurrentLocation =
            locationPermissionsState.allPermissionsGranted && currentLocation != MapUtil.defaultLocation
    }

    AppColor { appColors ->
        ConstraintLayout(Modifier.fillMaxSize()) {
            // Four constraint references, one for each of the map, back button, search box and
            // my-location button.
            val (map, backButton, searchBox, myLocationButton) = createRefs()

            // Linked to all four parent edges so the map fills the layout, and the other views are
            // placed over it.
            GoogleMap(
                modifier = Modifier.constrainAs(map) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                cameraPositionState = cameraPositionState,
                contentPadding = mapsPaddingValues,
                properties = MapProperties(isMyLocationEnabled = canShowCurrentLocation),
                uiSettings = MapUiSettings(myLocationButtonEnabled = false, zoomControlsEnabled = false),
                onMapClick = onLocationChanged
            ) {
                Marker(state = MarkerState(position = markerLatLng))
                // circleRadius is a lambda read here, so the radius is read while the map content
                // composes.
                Circle(center = markerLatLng, radius = circleRadius())
            }

            IconButton(
                onClick = onBack,
                modifier = Modifier.constrainAs(backButton) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                }
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }

            Column(
                modifier = Modifier.constrainAs(searchBox) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(backButton.end, 8.dp)
                    end.linkTo(parent.end, 16.dp)
                    // fillToConstraints makes the field span from the back button's end to 16 dp
                    // from the parent's end.
                    width = Dimension.fillToConstraints
                }
            ) {
                OutlinedTextField(
                    value = locationSearch,
                    onValueChange = onLocationSearchChanged,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    trailingIcon = {
                        if (isSearchLoading) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        } else {
                            IconButton(onClick = onLocationSearchClick) {
                                Icon(Icons.Default.Search, contentDescription = null)
                            }
                        }
                    }
                )
                // The result list is composed only while the box is expanded; each camera
                // animation also collapses it through closeSearchResultBox.
                if (isSearchBoxExpanded) {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        items(searchLocations) { location ->
                            Text(
                                text = location.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Picking a result sets the marker like a map tap, then
                                        // collapses the list.
                                        onLocationChanged(LatLng(location.latitude, location.longitude))
                                        closeSearchResultBox()
                                    }
                            )
                        }
                    }
                }
            }

            // The button exists only when a position is known, so its reference is unused
            // otherwise.
            if (canShowCurrentLocation) {
                IconButton(
                    onClick = {
                        scope.launch {
                            // Moves the camera back to currentLocation without moving the marker.
                            cameraPositionState.animateToLocation(currentLocation, closeSearchResultBox)
                        }
                    },
                    modifier = Modifier.constrainAs(myLocationButton) {
                        end.linkTo(parent.end, 16.dp)
                        // Sits 16 dp above the config sheet, e.g. with a 300 dp sheet the button's
                        // bottom is 316 dp from the parent's bottom.
                        bottom.linkTo(parent.bottom, mapsPaddingValues.calculateBottomPadding() + 16.dp)
                    }
                ) {
                    Icon(Icons.Default.LocationOn, contentDescription = null)
                }
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun requestPermission(
    locationPermissionsState: MultiplePermissionsState
) {
    // Shows the system dialog for both permissions; the result arrives in the callback given to
    // rememberMultiplePermissionsState.
    locationPermissionsState.launchMultiplePermissionRequest()
}

/**
 * Suspends until the camera animation finishes. The search results are closed before the animation
 * starts, so they collapse even if the animation is cancelled.
 */
internal suspend fun CameraPositionState.animateToLocation(
    location: LatLng, closeSearchResultBox: () -> Unit
) {
    closeSearchResultBox.invoke()
    // Every camera move in this file resets the zoom to MapUtil.DefaultZoom rather than keeping
    // the user's zoom.
    animate(CameraUpdateFactory.newLatLngZoom(location, MapUtil.DefaultZoom))
}

/**
 * The lint suppression relies on the caller: the only call in this file runs after the permission
 * callback has seen every requested permission granted.
 */
@SuppressLint("MissingPermission")
private fun getCurrentLocation(
    client: FusedLocationProviderClient,
    doOnLocationChanged: OnCompleteListener<Location>,
) {
    // Requests a single fix at high accuracy with no cancellation token; the listener receives
    // null when no fix is available.
    client.getCurrentLocation(
        Priority.PRIORITY_HIGH_ACCURACY,
        null
    ).addOnCompleteListener(
        doOnLocationChanged
    )
}
