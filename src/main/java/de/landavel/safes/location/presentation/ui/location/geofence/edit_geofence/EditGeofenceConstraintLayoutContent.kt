/*
 * Draws the geofence editing screen inside a ConstraintLayout: a full-size Google map with the
 * geofence marker and radius circle, a back button in the top-start corner, and a search box
 * stacked under it. The class holds no state beyond its constructor values; changes leave only
 * through callbacks. Both a map tap and a picked search result call onLocationChanged with a
 * LatLng. invoke must run inside the ConstraintLayout that owns scope, since every constrainAs
 * call is resolved against that scope.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.LocationSearchItem
import de.landavel.safes.location.presentation.util.MapUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the inputs for one layout pass so that invoke can be called as a composable;
 * circleRadius is a function that the map content calls each time it composes, so the circle uses
 * the latest radius.
 */
internal class EditGeofenceConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val cameraPositionState: CameraPositionState,
    private val onLocationChanged: (LatLng) -> Unit,
    private val mapsPaddingValues: PaddingValues,
    private val onBack: () -> Unit,
    private val markerLatLng: LatLng,
    private val circleRadius: () -> Double,
    private val appColors: Colors,
    private val canShowCurrentLocationDelegate: Boolean,
    private val currentLocationDelegate: LatLng,
    private val isSearchBoxExpanded: Boolean,
    private val onLocationSearchClick: () -> Unit,
    private val locationSearch: String?,
    private val onLocationSearchChanged: (String) -> Unit,
    private val isSearchLoading: Boolean,
    private val searchLocations: List<LocationSearch>,
    private val coroutineScope: CoroutineScope,
    private val closeSearchResultBox: () -> Unit,
    private val canMapsAnimateDelegate: () -> Boolean,
) {
    /**
     * Adds the map first and the two Surfaces after it, so the back button and search box are
     * drawn above the map.
     */
    @Composable
    operator fun invoke() {
        // the second reference is created but not placed
        val (map, searchResultScrollView, backButton, searchButton) = scope.createRefs()
        // A tap on the map sends the tapped LatLng to onLocationChanged; contentPadding insets the
        // map's own controls and camera centre by mapsPaddingValues.
        GoogleMap(
            modifier = with(scope) {
                // Linking top and start to the parent while filling the maximum size makes the map
                // cover the whole layout behind the other controls.
                Modifier.fillMaxSize().constrainAs(map) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            },
            cameraPositionState = cameraPositionState,
            properties = MapUtil.mapProperties,
            uiSettings = MapUtil.mapSettings,
            onMapClick = { onLocationChanged(it) },
            contentPadding = mapsPaddingValues,
            content = {
                Marker(state = MarkerState(position = markerLatLng))
                Circle(
                    center = markerLatLng,
                    radius = circleRadius.invoke(),
                    strokeColor = appColors.primary,
                    strokeWidth = 5f,
                    fillColor = appColors.primary.copy(alpha = 0.25f)
                )
                if (canShowCurrentLocationDelegate) {
                    // Shown only while canShowCurrentLocationDelegate is true.
                    Marker(state = MarkerState(position = currentLocationDelegate))
                }
            }
        )
        // A 48dp white square whose whole area is the back-button touch target.
        Surface(
            modifier = with(scope) {
                Modifier
                    .size(48.dp)
                    .constrainAs(backButton) {
                        // Pinned to the same top-start corner as the map, so it floats over the
                        // map.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .clip(shape = RoundedCornerShape(10.dp))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(), onClick = onBack)
            },
            color = Color.White,
            elevation = 0.dp,
            content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        )
        // The search box grows when results appear; animateContentSize animates that height
        // change, and the 48dp minimum height matches the back button.
        Surface(
            modifier = with(scope) {
                Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .animateContentSize()
                    .constrainAs(searchButton) {
                        // Anchored directly below the back button and aligned to its left edge, so
                        // moving backButton also moves the search box.
                        top.linkTo(backButton.bottom)
                        start.linkTo(backButton.start)
                    }
                    .clip(shape = RoundedCornerShape(10.dp))
            },
            color = Color.White,
            elevation = 0.dp,
            content = {
                Column {
                    // The text field is always shown, whether or not the results area is expanded;
                    // a null locationSearch is passed through as is.
                    SearchTextInput(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        appColors = appColors,
                        onSearchClicked = onLocationSearchClick,
                        searchLocation = locationSearch,
                        onSearchValueChanged = onLocationSearchChanged
                    )
                    // Only one of three states shows while the box is expanded, in this order of
                    // priority: the loading spinner, then the empty message, then the result list.
                    if (isSearchBoxExpanded) {
                        if (isSearchLoading) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).size(48.dp), color = MaterialTheme.colors.primary)
                        } else if (searchLocations.isEmpty() && locationSearch.orEmpty().length > 2) {
                            // Shown only when the list is empty and the query has more than two
                            // characters, with null counted as empty. For example, "ab" with no
                            // hits falls to the else branch and shows an empty list, while "abc"
                            // shows this text.
                            Text(text = "No results", modifier = Modifier.align(Alignment.CenterHorizontally).padding(all = 16.dp), style = MaterialTheme.typography.subtitle1, textAlign = TextAlign.Center)
                        } else {
                            // Picking a result moves the geofence there.
                            LazyColumn {
                                items(searchLocations) { item ->
                                    LocationSearchItem(location = item) {
                                        // Builds the coordinate from the item's latitude and
                                        // longitude and sends it to the same onLocationChanged
                                        // that a map tap uses.
                                        onLocationChanged(LatLng(item.latitude, item.longitude))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
