/*
 * Fills the draw area with a rounded rectangle in the container color and can be passed as a
 * (DrawScope) -> Unit draw lambda.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Same values as in BaseRadioButton.kt
private val DefaultRadius = 10.dp

internal class BaseRadioButtonBackdropDraw2(
    private val containerColor: State<Color>
) : (DrawScope) -> Unit {
    /**
     * containerColor.value is read on each call, so a color changed in the State is picked up on
     * the next draw.
     */
    override fun invoke(drawScope: DrawScope) {
        // It uses the default top-left and size, so the rectangle spans the whole scope; the 10 dp
        // corner becomes 10 times density in pixels.
        drawScope.drawRoundRect(
            color = containerColor.value,
            cornerRadius = CornerRadius(with(drawScope) { DefaultRadius.toPx() })
        )
    }
}
