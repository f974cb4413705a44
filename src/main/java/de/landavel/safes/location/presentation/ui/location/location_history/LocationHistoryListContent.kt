/*
 * Turns the location history into numbered map cluster items and shows them, newest position
 * first, with the currently selected LatLng from the shared state.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.LatLng

import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.presentation.ui.location.location_history.component.view.model.ChildLocationHistoryClusterItem

internal class LocationHistoryListContent(
    private val locationHistory: List<ChildLocation>,
    private val currentLatLngState: MutableState<LatLng?>
) {

    @Composable
    operator fun invoke() {
        // Numbers start at 1 in list order, so the first location gets 1.
        val clusterItemLocations = locationHistory.mapIndexed { index, childLocation ->
            ChildLocationHistoryClusterItem(
                LatLng(childLocation.latitude, childLocation.longitude), index + 1
            )
        }
        // asReversed gives a reversed view without copying. With three locations the items run 3,
        // 2, 1.
        LocationHistoryContent(
            items = clusterItemLocations.asReversed(),
            latLng = currentLatLngState.value
        )
    }
}
