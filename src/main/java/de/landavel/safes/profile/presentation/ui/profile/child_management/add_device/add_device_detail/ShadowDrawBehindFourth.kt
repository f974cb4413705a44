/*
 * Returns a draw-behind lambda that paints the full draw area as a primaryShadow7 rounded
 * rectangle.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

@Composable
private fun ShadowDrawBehindFourth(appColors: Colors) =
    fun DrawScope.() {
        // Both corner axes use 15 dp converted to pixels for the current density, for example 30
        // px at density 2.
        drawRoundRect(
            color = appColors.primaryShadow7,
            cornerRadius = CornerRadius(15.dp.toPx(), 15.dp.toPx())
        )
    }
