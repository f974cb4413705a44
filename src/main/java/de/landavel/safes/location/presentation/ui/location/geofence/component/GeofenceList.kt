/*
 * Shows the caller's geofences as a column: an add button unless restricted, then a scrolling list
 * with rounded corners that ends in padding. Each row's edit and delete actions hand that row's
 * Geofence to the matching callback. The composable keeps no state, so the caller owns the list
 * and applies every change.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.location.domain.model.Geofence

@Composable
fun GeofenceList(
    geofenceList: List<Geofence>,
    onDeleteGeofenceClick: (Geofence) -> Unit,
    onAddGeofenceClick: () -> Unit,
    onEditGeofenceClick: (Geofence) -> Unit,
    schoolLimited: Boolean
) {

    Column(
        modifier = Modifier
            .padding(top = 64.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // When schoolLimited is true the add button is left out, so onAddGeofenceClick is never
        // called from here; rows still offer edit and delete.
        if(!schoolLimited) {
            BaseButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                onClick = onAddGeofenceClick,
            ) {
                Text("Fügen Sie ein neues Gebiet hinzu")
            }
        }

        // Clipping rounds the corners of the list's viewport, so rows are cut at 10 dp corners
        // where they meet its edges.
        LazyColumn(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(10.dp))
                .fillMaxWidth()
        ){

            itemsIndexed(geofenceList) { index, geofence ->
                val isLast = index == geofenceList.size-1
                val isFirst = index == 0

                GeofenceItem(
                    item = geofence,
                    isLastItem = isLast,
                    isFirstItem = isFirst,
                    onEditClick = {
                        onEditGeofenceClick(geofence)
                    },
                    onDeleteClick = {
                        onDeleteGeofenceClick(geofence)
                    },
                )
            }

            // This trailing item adds 32 dp of scrollable space after the final row; with an empty
            // list it is the only item shown.
            item {
                Spacer(modifier = Modifier.height(32.dp))
            }

        }
    }
}
