/*
 * Builds the lazy-list content for an hour picker column: one fixed-height text row per entry in
 * hours, all in the same shadow colour. Each row is faded and tilted by values that
 * calculateAnimatedAlpha and calculateAnimatedRotationX derive from the shared list state, the
 * snap info and the row's index.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import de.landavel.safes.base.presentation.ui.component.util.Colors

@OptIn(ExperimentalSnapperApi::class)
fun hourColumnContent(
    hours: List<String>,
    hourListState: LazyListState,
    hourSnapInfo: LazyListSnapperLayoutInfo,
    appColors: Colors
): LazyListScope.() -> Unit =
    {
        items(
            count = hours.size,
            key = null,
            contentType = { index -> hours[index]; null }
        ) { index ->
            val hour = hours[index]
            val alpha = calculateAnimatedAlpha(hourListState, hourSnapInfo, index)
            val rotationX = calculateAnimatedRotationX(hourListState, hourSnapInfo, index)

            TimeText(
                modifier = Modifier
                    .requiredHeight(48.dp)
                    .graphicsLayer {
                        this.alpha = alpha
                        this.rotationX = rotationX
                    },
                text = hour,
                color = appColors.primaryShadow1
            )
        }
    }
