/*
 * Draws the live-location map contents as a callable composable object: an optional device marker,
 * a child marker, and a marker plus filled circle for each geofence. The child marker appears only
 * when both the location details and the childLocation state are non-null, and its MarkerState is
 * rebuilt after each position change. invoke reads the MutableState values, so it recomposes when
 * they change.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.MarkerState
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.presentation.ui.location.component.ChildMarker
import de.landavel.safes.location.presentation.ui.location.component.CurrentMarker
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceMarker
import kotlinx.coroutines.delay

class LiveLocationMarkers(
    private val location: ChildLocation?,
    private val geofenceList: List<Geofence>,
    private val canShowCurrentLocation: MutableState<Boolean>,
    private val currentLocation: MutableState<LatLng>,
    private val childLocation: MutableState<LatLng?>,
    private val avatar: String?,
    private val name: String,
    private val onEditGeofence: (Geofence) -> Unit,
    private val appColors: Colors
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The device marker receives currentLocation as is.
        if (canShowCurrentLocation.value) {
            CurrentMarker(currentLocation.value)
        }

        // The lambda parameter currentLocation shadows the field of the same name, so here it
        // means the ChildLocation, while the position comes from childLocation.value; return@let
        // skips the child marker when that is null.
        location?.let { currentLocation ->
            val currentLatLng = childLocation.value ?: return@let
            // Force reset customInfoWindow args on position change
            val markerState = remember { mutableStateOf<MarkerState?>(null) }

            // Clear it when `latitude/longitude` change
            LaunchedEffect(currentLatLng) {
                // Hiding before nulling closes any info window on the old marker, whose state is
                // dropped next.
                markerState.value?.hideInfoWindow()
                markerState.value = null
                // Short delay before re-creating the marker
                delay(100)
                // A new MarkerState is built instead of moving the old one; between nulling and
                // this line no child marker is drawn for about 100 ms.
                markerState.value = MarkerState(position = currentLatLng)
            }

            markerState.value?.let { state ->
                ChildMarker(
                    markerState = state,
                    avatarUrl = avatar,
                    name = name,
                    address = currentLocation.address,
                    accuracy = currentLocation.accuracy,
                    batteryPercentage = currentLocation.battery.percentage,
                    batteryLevel = currentLocation.battery.level,
                    deviceName = currentLocation.deviceName,
                    lastOnlineTime = currentLocation.relativeTime,
                )
            }
        }
        // Each geofence gets a marker and a circle with the same center; the circle radius is in
        // metres, filled with the primary color at 40% alpha and drawn without a stroke.
        geofenceList.forEach { geofence ->
            GeofenceMarker(
                position = LatLng(geofence.latitude, geofence.longitude),
                geofence = geofence,
                onEditClick = onEditGeofence
            )
            Circle(
                center = LatLng(geofence.latitude, geofence.longitude),
                radius = geofence.radius.toDouble(),
                fillColor = appColors.primary.copy(alpha = 0.4f),
                strokeWidth = 0f
            )
        }
    }

}
