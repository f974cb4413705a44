/*
 * Shows one of three states for the geofence screen inside a box that fills the given modifier's
 * space. A loading indicator takes priority. An empty list shows a no-data view offering only the
 * add action. Otherwise the list is shown with the add, edit and delete callbacks.
 */
package de.landavel.safes.location.presentation.ui.location.geofence

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceList
import de.landavel.safes.location.presentation.ui.location.geofence.component.GeofenceNoData

@Composable
fun GeoFence(
    modifier: Modifier,
    geofenceList: List<Geofence>,
    onAddGeofenceClick: () -> Unit,
    onEditGeofenceClick: (Geofence) -> Unit,
    onDeleteGeofenceClick: (Geofence) -> Unit,
    loading: Boolean,
    schoolLimited: Boolean
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Branches are checked in order, so while loading is true the spinner shows even if the
        // list is empty.
        when {
            loading -> {
                BaseLoading()
            }

            geofenceList.isEmpty() -> {
                // Only the add callback and schoolLimited reach the empty state, since there is
                // nothing to edit or delete.
                GeofenceNoData(onAddClick = onAddGeofenceClick, schoolLimited = schoolLimited)
            }

            else -> {
                GeofenceList(
                    geofenceList = geofenceList,
                    onAddGeofenceClick = onAddGeofenceClick,
                    onDeleteGeofenceClick = onDeleteGeofenceClick,
                    onEditGeofenceClick = onEditGeofenceClick,
                    schoolLimited = schoolLimited
                )
            }
        }
    }
}
