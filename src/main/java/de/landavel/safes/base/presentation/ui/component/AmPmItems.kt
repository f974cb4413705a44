/*
 * Supplies the AM/PM wheel's lazy-list content. Used as the list's content block, it emits one
 * 48dp TimeText per amPm entry, faded and tilted by values computed from the list's scroll and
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
internal class AmPmItems(
    private val amPm: List<Int>,
    private val amPmListState: LazyListState,
    private val amPmSnapInfo: LazyListSnapperLayoutInfo,
    private val appColors: Colors,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // With a null key, rows are keyed by position. The contentType lambda reads amPm[it] but
        // returns null, so all rows share one type.
        items(
            amPm.size,
            null,
            { amPm[it]; null },
        ) { index: Int ->
            val amPmValue = amPm[index]
            val alpha = calculateAnimatedAlpha(amPmListState, amPmSnapInfo, index)
            val rotationX = calculateAnimatedRotationX(amPmListState, amPmSnapInfo, index)
            TimeText(
                modifier = Modifier
                    .requiredHeight(48.dp)
                    .graphicsLayer {
                        // These are set in the graphics layer, so they change drawing but not
                        // layout.
                        this.alpha = alpha
                        this.rotationX = rotationX
                    },
                text = when (amPmValue) {
                    // Entries are codes: 0 shows AM, 1 shows PM, and any other value shows no
                    // text.
                    0 -> "AM"
                    1 -> "PM"
                    else -> ""
                },
                appColors.primaryShadow1,
            )
        }
    }
}
