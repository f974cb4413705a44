/*
 * Draws a rounded card with a content-report title above a three-column grid with one MediaItem
 * per entry in controlledApps. A tap on a cell passes that cell's MediaItemData to
 * onMediaItemSelectedChanged. The card keeps no selection state, so any visible change must come
 * from the caller passing new data.
 */
package de.landavel.safes.amt.presentation.ui.amt.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ContentReport(
    controlledApps: List<MediaItemData>,
    onMediaItemSelectedChanged: (MediaItemData) -> Unit
) {
    // The lambda's `it` supplies the background and onBackground colours used below.
    AppColor { it ->
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(it.background)
                .padding(vertical = 12.dp)
                .animateContentSize(tween(500)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.content_report),
                modifier = Modifier
                    .padding(horizontal = 12.dp),
                color = it.onBackground,
                style = Type.semiBold.body1, textAlign = TextAlign.Start
            )

            // Fixed three columns, so seven items fill rows of 3, 3 and 1.
            LazyVerticalGrid(
                modifier = Modifier.fillMaxWidth(),
                columns = GridCells.Fixed(3),
            ) {
                items(
                    count = controlledApps.size) {
                    // Here `it` is the grid index from 0 to size minus 1. It shadows the colour
                    // parameter of AppColor.
                    val data = controlledApps[it]
                    MediaItem(item = data, onItemClicked = {
                        onMediaItemSelectedChanged(data)
                    })
                }
            }

        }
    }

}
