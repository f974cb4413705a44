/*
 * Lays out the add-geofence screen in a ConstraintLayout: a map filling the screen with its
 * markers, a rounded back button near the top start corner, and a search box anchored below that
 * button. All state comes in as parameters. Map taps leave through onLocationChanged, and the
 * search field and result rows work through the passed callbacks, scope and camera state.
 * AddGeofenceSearchContent draws the field and picks what appears beneath it.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.SearchTextInput
import de.landavel.safes.location.presentation.util.MapUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Runs only inside a ConstraintLayout, because createRefs and constrainAs need this scope; it
 * keeps no state of its own.
 */
@Composable
private fun ConstraintLayoutScope.AddGeofenceConstraintLayoutContent(
    cameraPositionState: CameraPositionState,
    onLocationChanged: (location: LatLng) -> Unit,
    mapsPaddingValues: PaddingValues,
    onBack: () -> Unit,
    markerLatLng: LatLng,
    circleRadius: () -> Double,
    appColors: Colors,
    canShowCurrentLocation: MutableState<Boolean>,
    currentLocation: MutableState<LatLng>,
    isSearchBoxExpanded: Boolean,
    onLocationSearchClick: () -> Unit,
    locationSearch: String,
    onLocationSearchChanged: (String) -> Unit,
    isSearchLoading: Boolean,
    searchLocations: List<LocationSearch>,
    coroutineScope: CoroutineScope,
    closeSearchResultBox: () -> Unit,
) {
    // The search box is constrained against backConst, so both references must come from this
    // call.
    val (googleMapConst, unusedConst, backConst, searchBoxConst) = createRefs()
    GoogleMap(
        cameraPositionState = cameraPositionState,
        uiSettings = MapUtil.mapSettings,
        properties = MapUtil.mapProperties,
        onMapClick = remember(onLocationChanged) { { onLocationChanged(it) } },
        modifier = Modifier
            .fillMaxSize()
            .constrainAs(googleMapConst) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        contentPadding = mapsPaddingValues
    ) {
        // MarkersContent returns a function that the trailing () runs at once inside the map
        // content.
        MarkersContent(
            markerLatLng = markerLatLng,
            circleRadius = circleRadius,
            appColors = appColors,
            canShowCurrentLocation = canShowCurrentLocation,
            currentLocation = currentLocation
        )()
    }

    // Back Button
    Surface(
        color = Color.White,
        elevation = 0.dp,
        modifier = Modifier
            .size(48.dp)
            .constrainAs(backConst) {
                // A 48 dp square, 18 dp from the start and 38 dp from the top; clip comes before
                // clickable so the ripple keeps the rounded corners.
                start.linkTo(parent.start, 18.dp)
                top.linkTo(parent.top, 38.dp)
            }
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onBack
            )
    ) {
        Image(
            painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .padding(15.dp)
        )
    }

    // At least 48 dp tall; animateContentSize animates the height as the result area opens, closes
    // or resizes.
    Surface(
        color = Color.White,
        elevation = 0.dp,
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .animateContentSize()
            .constrainAs(searchBoxConst) {
                // Placed 10 dp below the back button and aligned to its start, so both share the
                // 18 dp start inset.
                top.linkTo(backConst.bottom, 10.dp)
                start.linkTo(backConst.start)
                end.linkTo(parent.end, 18.dp)
                // The width spans from that start to 18 dp before the parent end, giving equal
                // side margins.
                width = Dimension.fillToConstraints
            }
            .clip(RoundedCornerShape(10.dp))
    ) {
        // Arguments are positional; isSearchBoxExpanded and isSearchLoading are both Boolean, so
        // swapping them would still compile.
        AddGeofenceSearchContent(
            isSearchBoxExpanded,
            mapsPaddingValues,
            appColors,
            onLocationSearchClick,
            locationSearch,
            onLocationSearchChanged,
            isSearchLoading,
            searchLocations,
            coroutineScope,
            closeSearchResultBox,
            cameraPositionState
        )
    }
}

/**
 * The search field and, while expanded, either the loading indicator or the results.
 */
@Composable
private fun AddGeofenceSearchContent(
    isSearchBoxExpanded: Boolean,
    mapsPaddingValues: PaddingValues,
    appColors: Colors,
    onLocationSearchClick: () -> Unit,
    locationSearch: String,
    onLocationSearchChanged: (String) -> Unit,
    isSearchLoading: Boolean,
    searchLocations: List<LocationSearch>,
    coroutineScope: CoroutineScope,
    closeSearchResultBox: () -> Unit,
    cameraPositionState: CameraPositionState
) {
    Column {
        SearchTextInput(
            Modifier.padding(horizontal = 16.dp),
            appColors,
            onLocationSearchClick,
            locationSearch,
            onLocationSearchChanged
        )
        // When collapsed, only the field shows. When expanded, a loading indicator shows while
        // searching, otherwise the results; an empty list gives no rows.
        if (isSearchBoxExpanded) {
            if (isSearchLoading) {
                BaseLoading()
            } else {
                LazyColumn {
                    // A contentType per index lets rows of the same type reuse compositions; the
                    // trailing call applies each ItemContent to this item scope and index.
                    items(searchLocations.size, contentType = ItemTypeFunction(searchLocations)) { index ->
                        ItemContent(searchLocations, coroutineScope, closeSearchResultBox, cameraPositionState)(this, index)
                    }
                }
            }
        }
    }
}
