/*
 * Returns a draw-behind lambda that covers the draw area with a rounded rectangle in
 * primaryShadow7.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

@Composable
private fun ShadowDrawBehindSecond(appColors: Colors) =
    fun DrawScope.() {
        // With no size or offset given, the rectangle spans the full drawing area, and its corners
        // use 15 dp in pixels.
        drawRoundRect(
            color = appColors.primaryShadow7,
            cornerRadius = CornerRadius(15.dp.toPx(), 15.dp.toPx())
        )
    }
