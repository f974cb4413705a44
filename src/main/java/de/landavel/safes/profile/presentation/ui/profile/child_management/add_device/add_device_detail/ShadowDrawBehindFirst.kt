/*
 * Returns a draw-behind lambda that fills the whole draw area with a rounded rectangle in
 * primaryShadow7.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors

@Composable
private fun ShadowDrawBehindFirst(appColors: Colors) =
    fun DrawScope.() {
        // The 15 dp radius is converted with the draw scope's density, for example to 45 px at
        // density 3.
        drawRoundRect(
            color = appColors.primaryShadow7,
            cornerRadius = CornerRadius(15.dp.toPx(), 15.dp.toPx())
        )
    }
