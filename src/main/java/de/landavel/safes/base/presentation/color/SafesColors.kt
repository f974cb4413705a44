/*
 * Holds the app's fixed brand colors, including the two stops of a gradient.
 */
package de.landavel.safes.base.presentation.color

import androidx.compose.ui.graphics.Color

object SafesColors {
    val GradientStartColor = Color(0xFFD402E3)

    val GradientEndColor = Color(0xFF0BBDFD)

    /**
     * White in light and dark mode alike.
     */
    val backgroundAlways = Color(0xFFFFFFFF)

    /**
     * Start color comes first, so gradients built from this list run from start to end.
     */
    val gradientBrushColors: List<Color> = listOf(
        GradientStartColor,
        GradientEndColor
    )
}
