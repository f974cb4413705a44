/*
 * Compose shape that converts the Dp curve width and notch depth to pixels with the current
 * density, then passes them to getPath and wraps the result as a generic outline.
 */
package de.landavel.safes.child.presentation.foundation.bottom_nav

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shape of the bottom navigation bar with a curved notch in the top edge.
 */
class BottomNavShape(
    private val curveSize: Dp,
    private val notchHeight: Dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Layout direction is ignored, so the notch stays centred and is not mirrored in
        // right-to-left layouts.
        val path = getPath(
            width = size.width,
            height = size.height,
            curve = with(density) { curveSize.toPx() },
            notchHeight = with(density) { notchHeight.toPx() }
        )
        return Outline.Generic(path)
    }
}
