/*
 * Places a map marker at the given coordinate, building its icon once from a drawable resource:
 * the drawable goes into an ImageView, which GraphicUtils turns into a bitmap for the marker.
 */
package de.landavel.safes.location.presentation.ui.location.component

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import de.landavel.safes.base.presentation.util.GraphicUtils
import de.landavel.safes.location.R

@Composable
fun CurrentMarker(
    position: LatLng
) {
    val context = LocalContext.current
    // With no keys, the icon is built only on first composition and kept afterwards, so a new
    // position does not rebuild it.
    val state = remember { mutableStateOf(getCurrentLocationBitmap(context)) }
    // Keyed on position: a changed coordinate creates a fresh MarkerState, while an unchanged one
    // keeps the existing state.
    val markerState = remember(position) { MarkerState(position) }

    Marker(
        state = markerState,
        icon = state.value
    )
}

private fun getCurrentLocationBitmap(context: Context): BitmapDescriptor {
    // The view has no parent, so it gets its own wrap-content layout params before GraphicUtils
    // converts it.
    val imageView = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setImageResource(R.drawable.ic_current_location_marker)
    }

    return BitmapDescriptorFactory.fromBitmap(GraphicUtils.createBitmapFromView(imageView))
}
