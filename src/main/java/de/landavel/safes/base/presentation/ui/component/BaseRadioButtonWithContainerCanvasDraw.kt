/*
 * Draws the radio mark centered in the draw area: first a filled disc in the background color,
 * then a border ring stroked over it, with colors read from State at each draw.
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
 * The 7.5 dp disc stays inside the ring, whose inner edge lies at 10 minus 0.75, so 9.25 dp.
 */
private val DefaultHandleRadius = 7.5.dp
private val DefaultStrokeWidth = 1.5.dp

internal class BaseRadioButtonWithContainerCanvasDraw(
    private val backgroundColor: State<Color>,
    private val borderColor: State<Color>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = backgroundColor.value,
            radius = with(drawScope) { DefaultHandleRadius.toPx() }
        )
        // Comes after the disc so the border draws on top; a Stroke style outlines the circle
        // instead of filling it.
        drawScope.drawCircle(
            color = borderColor.value,
            radius = with(drawScope) { DefaultRadius.toPx() },
            style = Stroke(
                width = with(drawScope) {
                    DefaultStrokeWidth.toPx()
                }
            )
        )
    }
}
