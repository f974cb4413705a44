/*
 * Holds four mutable colors, all black unless given, and returns one of them by index.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.ui.graphics.Color

internal class BaseHorizontalStackBarChartColorState(
    color0: Color = Color.Black,
    color1: Color = Color.Black,
    color2: Color = Color.Black,
    color3: Color = Color.Black,
) {

    var color0: Color = color0

    var color1: Color = color1

    var color2: Color = color2

    var color3: Color = color3

    fun getColorByIndex(index: Int): Color {
        // Any index other than 0 to 3, such as -1 or 4, falls back to color0.
        return when (index) {
            0 -> color0
            1 -> color1
            2 -> color2
            3 -> color3
            else -> color0
        }
    }
}
