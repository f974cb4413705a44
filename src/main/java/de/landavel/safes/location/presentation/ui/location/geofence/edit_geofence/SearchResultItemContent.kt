/*
 * Renders one location search result in a lazy list and moves the map to it when tapped. The item
 * at the index is shown as a LocationSearchItem. Its click launches a coroutine that builds a
 * LatLng from the result and passes it, along with the close callback, camera state and animation
 * flag, to editGeofenceAnimateToLocation.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.LocationSearchItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SearchResultItemContent(
    private val items: List<Any>,
    private val coroutineScope: CoroutineScope,
    private val closeSearchResultBox: () -> Unit,
    private val cameraPositionState: CameraPositionState,
    private val canMapsAnimate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Every item must be a LocationSearch, because any other type throws ClassCastException
        // here.
        val searchResult = items[index] as LocationSearch
        LocationSearchItem(
            location = searchResult,
            onClick = {
                coroutineScope.launch {
                    // Latitude and longitude come from the result captured when this item was
                    // composed.
                    val searchLatLng = LatLng(searchResult.latitude, searchResult.longitude)
                    editGeofenceAnimateToLocation(
                        closeSearchResultBox,
                        cameraPositionState,
                        canMapsAnimate,
                        searchLatLng
                    )
                }
            }
        )
    }
}
