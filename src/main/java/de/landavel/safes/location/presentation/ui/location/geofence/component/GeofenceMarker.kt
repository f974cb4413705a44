/*
 * Draws a geofence marker centred on a map position, in two forms: a plain marker, and one whose
 * info window shows the fence title and passes clicks to an edit callback unless the fence is a
 * school fence. Both forms build the icon once per composition from a drawable. Both keep the
 * marker state until the position changes.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerState
import de.landavel.safes.base.presentation.util.GraphicUtils
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.Geofence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Composable
internal fun GeofenceMarker(position: LatLng) {
    val context = LocalContext.current
    // With no keys, the icon is built only on first composition and is not rebuilt if the context
    // later changes.
    val markerIcon = remember {
        mutableStateOf(
            value = getCurrentGeofenceBitmap(context = context)
        )
    }
    // Keyed on position, so a new LatLng creates a fresh MarkerState, while an unchanged position
    // keeps the existing one.
    val state = remember(position) { MarkerState(position = position) }

    // An anchor of (0.5, 0.5) puts the icon's centre, not its edge, on the coordinate.
    Marker(
        state = state,
        anchor = Offset(0.5f, 0.5f),
        icon = markerIcon.value
    )
}

@Composable
internal fun GeofenceMarker(
    position: LatLng,
    geofence: Geofence,
    onEditClick: (Geofence) -> Unit,
) {
    val context = LocalContext.current
    val markerIcon = remember {
        mutableStateOf(
            value = getCurrentGeofenceBitmap(context = context)
        )
    }
    val state = remember(position) { MarkerState(position = position) }

    MarkerInfoWindow(
        state = state,
        anchor = Offset(0.5f, 0.5f),
        icon = markerIcon.value,
        onInfoWindowClick = {
            // School fences cannot be edited
            if (!geofence.schoolFence) {
                // The edit callback runs in a separate main-thread dispatch rather than directly
                // inside the click handler.
                GlobalScope.launch(context = Dispatchers.Main) {
                    onEditClick(geofence)
                }
            }
        },
        content = {
            GeofenceMarkerInfo(
                title = geofence.title,
                canEdit = !geofence.schoolFence
            )
        }
    )
}

/**
 * Sets the geofence drawable on a wrap-content ImageView and passes that view to
 * GraphicUtils.createBitmapFromView to get the marker bitmap.
 */
private fun getCurrentGeofenceBitmap(context: Context): BitmapDescriptor {
    val img = ImageView(context)
    img.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    img.setImageResource(R.drawable.ic_geofence_marker)
    val markerIcon = BitmapDescriptorFactory.fromBitmap(
        GraphicUtils.createBitmapFromView(
            view = img
        )
    )
    return markerIcon
}
