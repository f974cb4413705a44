/*
 * Supplies the minute wheel's lazy-list content. Used as the list's content block, it emits one
 * 48dp TimeText per minutes string, shown as given, faded and tilted from the list's scroll and
 * snap state.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo

@ExperimentalSnapperApi
internal class MinuteItems(
    private val minutes: List<String>,
    private val minuteListState: LazyListState,
    private val minuteSnapInfo: LazyListSnapperLayoutInfo,
    private val appColors: Colors,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Without a key, rows are keyed by position. The contentType lambda indexes minutes but
        // returns null, so every row gets the same type.
        items(
            minutes.size,
            null,
            { minutes[it]; null },
        ) { index: Int ->
            val minute = minutes[index]
            val alpha = calculateAnimatedAlpha(minuteListState, minuteSnapInfo, index)
            val rotationX = calculateAnimatedRotationX(minuteListState, minuteSnapInfo, index)
            // requiredHeight holds each row at 48dp even when the parent's constraints differ, so
            // every row matches the AM/PM wheel's row height.
            TimeText(
                modifier = Modifier
                    .requiredHeight(48.dp)
                    .graphicsLayer {
                        this.alpha = alpha
                        this.rotationX = rotationX
                    },
                text = minute,
                appColors.primaryShadow1,
            )
        }
    }
}
