/*
 * Places a Google Maps Compose marker at the given position, with an icon that
 * ChildHistoryMarkerView draws from the number label.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import de.landavel.safes.location.presentation.ui.location.location_history.component.view.ChildHistoryMarkerView

@Composable
fun ChildHistoryMarker(
    position: LatLng,
    number: String
) {
    // The view needs an Android Context, and this one is read from the composition.
    val context = LocalContext.current
    // render runs on each recomposition and turns the label string into the Bitmap that fromBitmap
    // wraps as the icon.
    Marker(
        state = MarkerState(
            position = position
        ),
        icon = BitmapDescriptorFactory.fromBitmap(
            ChildHistoryMarkerView(context).render(number)
        )
    )
}
