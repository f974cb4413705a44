/*
 * Renders one row of a lazy list of location search results. Clicking the row launches a coroutine
 * in scope that calls animateToLocation on the map camera with the result's coordinates, and
 * closeSearchResultBox is handed to that call.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.LocationSearchItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemContent(
    private val items: List<LocationSearch>,
    private val scope: CoroutineScope,
    private val closeSearchResultBox: () -> Unit,
    private val cameraPositionState: CameraPositionState
) {

    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be valid for items, or items[index] throws
        // IndexOutOfBoundsException.
        val search = items[index]
        LocationSearchItem(
            location = search,
            onClick = {
                scope.launch {
                    // Because this runs inside scope.launch, the click handler returns at once and
                    // the work follows the lifetime of that scope.
                    cameraPositionState.animateToLocation(
                        LatLng(search.latitude, search.longitude),
                        closeSearchResultBox
                    )
                }
            }
        )
    }

}
