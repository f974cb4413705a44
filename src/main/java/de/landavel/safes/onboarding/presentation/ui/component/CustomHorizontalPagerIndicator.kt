/*
 * Draws a row of page-indicator shapes for an Accompanist pager, where the highlighted shape
 * stretches and changes colour smoothly during a swipe. The pager's page plus its scroll offset
 * gives a fractional position. The whole part picks the shape being left, the next index is the
 * shape being entered, and the fraction blends width and colour between the two. Every other shape
 * keeps the inactive size and colour.
 */
package de.landavel.safes.onboarding.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.google.accompanist.pager.PagerState

/**
 * Spacing defaults to indicatorWidth, so shapes sit one shape-width apart unless a caller
 * overrides it.
 */
@Composable
fun CustomHorizontalPagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = 8.dp,
    selectedIndicatorWidth: Dp = 26.dp,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, page 1 with offset 0.25 gives 1.25. Swiping back from page 1 by 0.25
            // gives 0.75, so page becomes 0 and the blend runs between index 0 and 1.
            val currentPageLerp = pagerState.currentPage + pagerState.currentPageOffset
            // Fraction of the swipe towards the next page drives the size and color transition
            val pageDiff = currentPageLerp % 1

            // With the default widths and pageDiff 0.25, the selected shape is 21.5dp and the next
            // is 12.5dp, so their sum stays 34dp.
            val selectedWidth = lerp(
                start = selectedIndicatorWidth,
                stop = indicatorWidth,
                fraction = pageDiff
            )

            val nextWidth = lerp(
                start = indicatorWidth,
                stop = selectedIndicatorWidth,
                fraction = pageDiff
            )
            val selectedColor = lerp(activeColor, inactiveColor, pageDiff)
            val nextColor = lerp(inactiveColor, activeColor, pageDiff)
            val page = currentPageLerp.toInt()

            // On the last page, page + 1 matches no index, so only that page's shape is blended.
            for (i in 0 until pagerState.pageCount) {

                val color = when (i) {
                    page -> selectedColor
                    page + 1 -> nextColor
                    else -> inactiveColor
                }
                val width = when (i) {
                    page -> selectedWidth
                    page + 1 -> nextWidth
                    else -> indicatorWidth
                }
                val height = when (i) {
                    else -> indicatorHeight
                }

                Box(
                    modifier = Modifier
                        .width(width)
                        .height(height)
                        .background(color, indicatorShape)
                )
            }
        }
    }
}
