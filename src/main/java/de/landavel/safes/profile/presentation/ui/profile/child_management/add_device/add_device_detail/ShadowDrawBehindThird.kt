/*
 * Returns a draw-behind lambda that fills the draw area with a primaryShadow7 rectangle that has
 * rounded corners.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

@Composable
private fun ShadowDrawBehindThird(appColors: Colors) =
    fun DrawScope.() {
        // The corner radius is 15 dp in both directions, converted to pixels in this scope, for
        // example 45 px at density 3.
        drawRoundRect(
            color = appColors.primaryShadow7,
            cornerRadius = CornerRadius(15.dp.toPx(), 15.dp.toPx())
        )
    }
