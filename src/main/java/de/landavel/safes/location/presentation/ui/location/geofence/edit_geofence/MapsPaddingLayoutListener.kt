/*
 * Serves as a (LayoutCoordinates) -> Unit layout callback that turns the measured pixel height of
 * some content into map padding. On each call it writes a new PaddingValues into a MutableState
 * shared with the code that reads it.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class MapsPaddingLayoutListener(
    private val density: Density,
    private val mapsPaddingValues: MutableState<PaddingValues>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {

        // Bottom padding follows the measured height of the laid-out content
        val paddingBottom = with(density) {
            // toDp divides pixels by the density, so 480 px at density 2.0 gives 240.dp.
            it.size.height.toDp()
        }

        // Assigning a new object to the state's value lets Compose readers of that state see the
        // change.
        mapsPaddingValues.value = PaddingValues(
            start = 0.dp,
            top = 56.dp,
            end = 0.dp,
            bottom = paddingBottom,
        )
    }
}
