/*
 * Builds the bar outline: a flat top edge with a centred downward notch, then straight right,
 * bottom and left edges back to the origin.
 */
package de.landavel.safes.child.presentation.foundation.bottom_nav

import androidx.compose.ui.graphics.Path

internal fun getPath(width: Float, height: Float, curve: Float, notchHeight: Float): Path {
    val w = width
    val h = height
    val cw = curve
    val nch = notchHeight

    return Path().apply {
        // With width 400 and curve 100, the notch runs from x 150 to 250 and reaches y equal to
        // notchHeight at x 200.
        val spaceBeforeCenter = (w - cw) / 2f
        val spaceAfterCenter = w - spaceBeforeCenter

        moveTo(0f, 0f)
        lineTo(spaceBeforeCenter, 0f)

        cubicTo(
            x1 = spaceBeforeCenter + cw * 0.5f / 2f,
            y1 = 0f,
            x2 = spaceBeforeCenter + cw * 0.4f / 2f,
            y2 = nch,
            x3 = w / 2f,
            y3 = nch,
        )

        // Mirrors the first curve's control points around the centre, so the notch is symmetric.
        cubicTo(
            x1 = spaceAfterCenter - cw * 0.4f / 2f,
            y1 = nch,
            x2 = spaceAfterCenter - cw * 0.5f / 2f,
            y2 = 0f,
            x3 = spaceAfterCenter,
            y3 = 0f,
        )
        lineTo(w, 0f)

        lineTo(w, h)
        lineTo(0f, h)
        lineTo(0f, 0f)
        close()
    }
}
