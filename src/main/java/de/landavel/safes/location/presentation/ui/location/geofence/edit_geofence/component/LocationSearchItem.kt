/*
 * Draws one search-result row. The whole full-width, vertically padded row calls onClick, and a
 * content builder places the title, address and icon inside the ConstraintLayout scope.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.location.domain.model.LocationSearch

/**
 * One row of the address search results: title and address beside a location icon.
 */
@Composable
fun LocationSearchItem(location: LocationSearch, onClick: () -> Unit) {
    // AppColor supplies the colors handed down to the content.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 8.dp)
        ) {
            // The builder's result is invoked at once with this scope, so its constraints apply to
            // this layout.
            LocationSearchItemConstraintLayoutContent(this, appColors, location)()
        }
    }
}
