/*
 * Draws a rounded rectangle in the primaryShadow7 color over the full drawing area, as a
 * drawBehind callback that paints behind a card.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

class PrimaryShadowCardDraw(
    private val appColors: Colors,
) : (DrawScope) -> Unit {

    override fun invoke(drawBehind: DrawScope) {
        // 15.dp is converted with the DrawScope's density, so at density 3 the corners get a 45 px
        // radius.
        val radius = 15.dp
        drawBehind.drawRoundRect(
            color = appColors.primaryShadow7,
            cornerRadius = CornerRadius(
                x = drawBehind.run { radius.toPx() },
                y = drawBehind.run { radius.toPx() },
            ),
        )
    }
}
