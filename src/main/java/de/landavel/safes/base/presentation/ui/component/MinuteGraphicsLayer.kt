/*
 * Returns a graphics-layer block that sets the given alpha and X-axis rotation on whichever layer
 * runs it.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.ui.graphics.GraphicsLayerScope

fun minuteGraphicsLayer(
    alpha: Float,
    rotationX: Float
): GraphicsLayerScope.() -> Unit =
    {
        this.alpha = alpha
        this.rotationX = rotationX
    }
