/*
 * Paints a string centred on its canvas as a Compose Painter, sizing the font from the drawn area
 * each time it draws. intrinsicSize reports the fixed background size to layout, while onDraw
 * measures and places the text.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText

import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Draws text (an avatar's initial) centred in the painted area, at half its height. Used as the
 * placeholder and error image of BaseAsyncImage.
 */
class BaseTextPainter(
    private val textColor: Color,
    private val backgroundSize: Size,
    private val textMeasurer: TextMeasurer,
    private val text: String,
) : Painter() {

    override val intrinsicSize: Size
        get() = backgroundSize

    override fun DrawScope.onDraw() {
        // Font size is half the smaller side, converted from pixels to sp with the current
        // density: a 96 by 96 px area gives a 48 px font. Measuring on each draw follows size
        // changes.
        val layout = textMeasurer.measure(
            text = text,
            style = Type.bold.h6.copy(color = textColor, fontSize = (size.minDimension / 2).toSp())
        )
        // topLeft centres the measured layout box in both directions; a layout wider than the area
        // gets a negative x.
        drawText(
            textLayoutResult = layout,
            topLeft = Offset(
                x = (size.width - layout.size.width) / 2f,
                y = (size.height - layout.size.height) / 2f
            )
        )
    }
}
