/*
 * Draws a header for a location history: an optional title and a "view on map" icon with its
 * label, together in one full-width tappable row, with a thin divider below. All colors come from
 * the palette that AppColor passes into its content lambda. Tapping anywhere in the row calls
 * onViewOnMapClicked.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R

@Composable
fun HistoryTitle(
    title: String,
    onViewOnMapClicked: () -> Unit,
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole row is the click target, not just the map label. With indication = null no
            // press feedback is drawn, and the remembered interaction source keeps one instance
            // across recompositions.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onViewOnMapClicked
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // If title is empty, no Text is added, so nothing takes the weight and the Center
                // arrangement puts the map link in the middle of the row. If title is non-empty,
                // weight(1f) gives it all leftover width, which pushes the link to the right edge.
                if (title.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = title,
                        color = appColors.primaryShadow1,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.subtitle2
                    )
                }
                // This nested row keeps the icon and its label together, so the outer layout moves
                // them as one unit.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_view_on_map
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = stringResource(id = R.string.view_on_map),
                        color = appColors.primaryShadow3,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.caption
                    )
                }
            }
            // Sits 12dp below the row and spans the full width as a 1dp separator.
            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = appColors.primaryShadow6
            )
        }
    }
}
