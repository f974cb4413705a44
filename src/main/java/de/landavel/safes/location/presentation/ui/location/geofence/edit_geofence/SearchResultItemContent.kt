package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.LocationSearchItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content for one row of the search results: it shows the result and, on tap, moves the map camera
 * to that location.
 */
private class SearchResultItemContent(
    private val items: List<Any>,
    private val coroutineScope: CoroutineScope,
    private val closeSearchResultBox: () -> Unit,
    private val cameraPositionState: CameraPositionState,
    private val canMapsAnimate: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        sourceInformation(composer, "C180@8239L26:LazyDsl.kt#428nma")
        // The change bits for itemScope and index are filled in by asking the composer only when
        // the caller left them unknown.
        if (changed and 14 == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if (changed and 112 == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // Skips the row only when neither itemScope nor index changed and the composer allows
        // skipping.
        if (changed and 731 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1091073711,
                changed,
                -1,
                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
            )
        }
        // The cast throws if items holds anything other than LocationSearch.
        val searchResult = items[index] as LocationSearch
        LocationSearchItem(
            locationSearch = searchResult,
            onClick = {
                coroutineScope.launch {
                    // The camera target is built from the tapped result's own coordinates.
                    val searchLatLng = LatLng(searchResult.latitude, searchResult.longitude)
                    animateToLocation(
                        closeSearchResultBox,
                        cameraPositionState,
                        canMapsAnimate,
                        searchLatLng
                    )
                }
            },
            composer = composer,
            `$changed` = 0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
