/*
 * Converts each layout measurement into map padding held in a shared MutableState: a fixed 56 dp
 * on top and the measured height on the bottom.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class MapsPaddingUpdater(
    private val density: Density,
    private val mapsPaddingValues: MutableState<PaddingValues>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Keep the map content clear of the top bar and the measured bottom sheet
        mapsPaddingValues.value =
            PaddingValues(
                top = 56.dp,
                bottom = with(density) { coordinates.size.height.toDp() }
            )
    }
}
