/*
 * Renders a horizontally scrolling strip of media items on a rounded card with the app background
 * colour, and passes each tapped item to the callback. The class is itself a composable function,
 * so its colours, list and callback are fixed when it is built and read each time invoke runs.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.component.ReportMediaItem
import de.landavel.safes.base.presentation.ui.component.util.Colors

internal class ControlledAppsRow(
    private val appColors: Colors,
    private val controlledApps: List<MediaItemData>,
    private val onMediaItemSelectedChanged: (MediaItemData) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shadowing the properties with locals lets the lambdas below capture these values
        // directly.
        val appColors = appColors
        val controlledApps = controlledApps
        val onMediaItemSelectedChanged = onMediaItemSelectedChanged
        LazyRow(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .background(color = appColors.background),
        ) {
            // Spacers at both ends inset the first and last items by 8 dp; with an empty list,
            // only these two spacers render.
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
            items(
                count = controlledApps.size,
                key = null,
                contentType = { null }
            ) {
                val mediaItem = controlledApps[it]
                // isLast is true only for the final index, for example index 2 of three apps.
                ReportMediaItem(
                    isLast = it == controlledApps.size - 1,
                    item = mediaItem,
                    onItemClicked = { onMediaItemSelectedChanged(mediaItem) }
                )
            }
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
