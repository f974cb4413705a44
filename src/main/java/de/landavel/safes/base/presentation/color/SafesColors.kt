package de.landavel.safes.base.presentation.color

import androidx.compose.ui.graphics.Color

object SafesColors {
    val GradientStartColor = Color(0xFFD402E3)

    val GradientEndColor = Color(0xFF0BBDFD)

    /**
     * The order matters: a gradient runs from the first color to the last.
     */
    val GradientBrushColors: List<Color> = listOf(
        GradientStartColor,
        GradientEndColor
    )
}
