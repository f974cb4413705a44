/*
 * Draws a small rounded label for a geofence marker: a location icon, the given title, and an edit
 * icon only when editing is allowed, in one vertically centred row.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R

@Composable
fun GeofenceMarkerInfo(title: String, canEdit: Boolean) {
    // The palette arrives as it, which the border and text colours read from.
    AppColor {
        // Modifier order matters: clip precedes background so the white fill stays within the 10
        // dp corners, and padding comes last so the 8 dp gap sits inside the border.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .border(
                    width = 1.dp,
                    color = it.primaryShadow1,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(iconId = R.drawable.ic_location_address)
            // The 8 dp horizontal padding separates the title from both icons and stays even
            // without the edit icon.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = it.primaryShadow3,
                style = Type.semiBold.overline
            )
            // When canEdit is false the row ends after the title, and wrapContentSize shrinks the
            // label to fit.
            if(canEdit) {
                BaseIcon(iconId = R.drawable.ic_edit_geofence)
            }
        }
    }
}
