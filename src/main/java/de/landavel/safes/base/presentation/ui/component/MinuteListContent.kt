/*
 * Adds one 48 dp TimeText row per entry of minuets to a lazy list, colored primaryShadow1. Each
 * row's alpha and rotationX come from the list state and snap layout info for that row's index.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo

// One row per minute in the picker's minute column.
@OptIn(ExperimentalSnapperApi::class)
internal fun LazyListScope.minuteItems(
    minuets: List<String>,
    minuetListState: LazyListState,
    minuetSnapInfo: LazyListSnapperLayoutInfo,
    appColors: Colors,
) {
    // The index is passed on so that each row's alpha and tilt are worked out for its own
    // position.
    itemsIndexed(minuets) { index, minuet ->

        val alpha = calculateAnimatedAlpha(minuetListState, minuetSnapInfo, index)
        val rotationX = calculateAnimatedRotationX(minuetListState, minuetSnapInfo, index)

        // The layer block is remembered with alpha and rotationX as keys, so it is rebuilt only
        // when either value changes.
        TimeText(
            modifier = Modifier
                .requiredHeight(48.dp)
                .graphicsLayer(
                    remember<GraphicsLayerScope.() -> Unit>(alpha, rotationX) {
                        {
                            // Inside the layer scope, this refers to the layer, so these lines set
                            // its properties from the captured locals of the same names.
                            this.alpha = alpha
                            this.rotationX = rotationX
                        }
                    },
                ),
            text = minuet,
            color = appColors.primaryShadow1,
        )
    }
}
