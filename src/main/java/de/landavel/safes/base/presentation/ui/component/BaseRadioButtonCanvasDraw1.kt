/*
 * Draws a radio circle as two shapes centered in the draw area: a filled inner disc in the
 * background color, then a stroked ring in the border color around it.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Same values as in BaseRadioButton.kt
private val DefaultRadius = 10.dp
/**
 * Radius of the inner disc; it stays smaller than DefaultRadius so a gap remains between the disc
 * and the ring.
 */
private val DefaultHandleRadius = 7.5.dp
private val DefaultStrokeWidth = 1.5.dp

internal class BaseRadioButtonCanvasDraw(
    private val backgroundColor: State<Color>,
    private val borderColor: State<Color>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = backgroundColor.value,
            radius = with(drawScope) { DefaultHandleRadius.toPx() }
        )
        // Drawn second, so the ring paints over the disc; the 1.5 dp stroke is centered on the 10
        // dp circle and spans 9.25 to 10.75 dp, leaving a 1.75 dp gap around the 7.5 dp disc.
        drawScope.drawCircle(
            color = borderColor.value,
            radius = with(drawScope) { DefaultRadius.toPx() },
            style = Stroke(width = with(drawScope) { DefaultStrokeWidth.toPx() })
        )
    }
}
