/*
 * Composes a location-history screen: a Google map of clustered child locations, wrapped in a
 * modal bottom sheet where a date interval is picked. LocationHistory creates all screen state
 * (sheet states, start and end strings, formatted dates, the selected picker side, a current
 * position) and passes the same MutableState objects to both the sheet content and the box
 * content, so either side can write values the other reads. Once both start and end are non-empty,
 * the pair is reported through onTimeIntervalChanged. LocationHistoryContent drives the map camera
 * from its items and an optional point and hosts the cluster manager. toggleState flips a scaffold
 * sheet between expanded and collapsed on a coroutine.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect

import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.base.presentation.ui.component.rememberBaseTimeIntervalPickerState
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.presentation.ui.location.location_history.component.view.model.ChildLocationHistoryClusterItem
import de.landavel.safes.location.presentation.util.MapUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LocationHistory(
    modifier: Modifier = Modifier,
    locationHistory: List<ChildLocation>,
    onTimeIntervalChanged: (String, String) -> Unit,
    device: ChildAndDevice?,
    loading: Boolean,
    onDateClick: () -> Unit,
    onLocationHistoryIntervalTabClick: (Int) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // The modal sheet starts hidden, and skipHalfExpanded makes it move directly between hidden
    // and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Tracks the scaffold sheet rather than the modal one: 0 when collapsed, 180 when expanded,
    // animated over 100 ms.
    val rotation = animateFloatAsState(
        targetValue = if (bottomSheetScaffoldState.bottomSheetState.isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 100)
    )

    val baseTimePickerStart = rememberBaseTimeIntervalPickerState()
    // These holders use remember, not rememberSaveable, so they outlive recomposition but not a
    // recreation of the composition, unlike the saved camera state further down.
    val datePickerSelectType = remember { mutableStateOf<DatePickerSelectType>(DatePickerSelectType.Start) }
    val start = remember { mutableStateOf("") }
    val end = remember { mutableStateOf("") }
    val formattedDateStart = remember { mutableStateOf("") }
    val formattedDateEnd = remember { mutableStateOf("") }
    val dateSheetIsSelected = remember { mutableStateOf(false) }
    val hasHistoryTitle = remember { mutableStateOf(false) }

    // Keyed on both values, so it restarts whenever either changes, but only reports when both are
    // set. For example, start "a" with end "" sends nothing, and setting end to "b" then sends
    // ("a", "b").
    LaunchedEffect(start.value, end.value) {
        if (start.value.isNotEmpty() && end.value.isNotEmpty()) {
            onTimeIntervalChanged(start.value, end.value)
        }
    }

    // Starts as null and is handed down as a shared holder, so the child content can set or read
    // the focused position.
    val currentLatLng: MutableState<LatLng?> = remember {
       mutableStateOf(null)
    }

    BaseScaffold {
        Box(
            modifier = modifier
                .fillMaxSize()
        ) {
            BaseModalBottomSheetLayout(
                sheetContent = {
                    HistorySheetContent(
                        baseTimeIntervalPickerState = baseTimePickerStart,
                        formattedDateStart = formattedDateStart,
                        formattedDateEnd = formattedDateEnd,
                        datePickerSelectType = datePickerSelectType,
                        scope = coroutineScope,
                        modalBottomSheetState = sheetState
                    )
                },
                sheetState = sheetState
            ) {
                LocationHistoryBoxContent(
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    dateSheetIsSelected = dateSheetIsSelected,
                    locationHistory = locationHistory,
                    baseTimeIntervalPickerState = baseTimePickerStart,
                    start = start,
                    end = end,
                    loading = loading,
                    currentChildAndDevice = device,
                    onDateClick = onDateClick,
                    hasHistoryTitle = hasHistoryTitle,
                    onLocationHistoryIntervalTabClick = onLocationHistoryIntervalTabClick,
                    formattedDateEnd = formattedDateEnd,
                    formattedDateStart = formattedDateStart,
                    rotation = rotation,
                    scope = coroutineScope,
                    currentLatLng = currentLatLng,
                    datePickerSelectType = datePickerSelectType,
                    modalBottomSheetState = sheetState
                )
            }
        }
    }
}

@Composable
internal fun LocationHistoryContent(items: List<ChildLocationHistoryClusterItem>, latLng: LatLng?) {
    val density = LocalDensity.current
    // Converts 100 dp to pixels once, using the density at first composition. At density 2.0 this
    // gives 200 px of padding around the fitted bounds.
    val padding = remember { with(density) { 100.dp.roundToPx() } }
    // Recomputed only when the items list changes. An empty list yields null because
    // LatLngBounds.Builder.build fails when no point was included.
    val mapBounds = remember(items) {
        if (items.isNotEmpty()) {
            val boundsBuilder = LatLngBounds.Builder()
            for (item in items) {
                boundsBuilder.include(item.position)
            }
            boundsBuilder.build()
        } else { null }
    }

    // Saved with CameraPositionState.Saver so the camera survives recreation. A new state starts
    // at the default location and zoom.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(MapUtil.defaultLocation, MapUtil.DefaultZoom)
        }
    }

    // Runs again for every new latLng. A null value leaves the camera where it is.
    LaunchedEffect(latLng) {
        latLng?.let {
            cameraPositionState.animateToLocation(latLng = it)
        }
    }

    // Fits every item into view with the pixel padding whenever the bounds change. Null bounds
    // from an empty list skip the move.
    LaunchedEffect(mapBounds) {
        mapBounds?.let {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(
                    it,
                    padding
                )
            )
        }
    }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapUtil.mapProperties,
        uiSettings = MapUtil.mapSettings,
        contentPadding = PaddingValues(bottom = 273.dp)
    ) {
        val ctx = LocalContext.current
        // The cluster manager starts as null and is kept across recompositions of the map content,
        // then given to initClusterSetup together with the context and the current items.
        val clusterManager = remember { mutableStateOf<ClusterManager<ChildLocationHistoryClusterItem>?>(null) }

        initClusterSetup(ctx, items, clusterManager)

        // isMoving flips both when the camera starts and when it stops, so initClusterCameraIdle
        // is called again at each transition with the same manager holder.
        LaunchedEffect(cameraPositionState.isMoving) {
            initClusterCameraIdle(cameraPositionState, clusterManager)
        }
    }
}

/**
 * Always uses the default zoom, so any zoom level the user chose is replaced when moving to the
 * point.
 */
private suspend fun CameraPositionState.animateToLocation(latLng: LatLng) {
    animate(
        update = CameraUpdateFactory.newLatLngZoom(latLng, MapUtil.DefaultZoom)
    )
}

/**
 * expand and collapse suspend, so the change runs in the given scope. The direction is chosen by
 * isExpanded at the moment the coroutine runs.
 */
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheetScaffoldState.toggleState(scope: CoroutineScope) {
    scope.launch {
        if (bottomSheetState.isExpanded) bottomSheetState.collapse() else bottomSheetState.expand()
    }
}
