package de.landavel.safes.base.presentation.ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

/**
 * The BaseIcon [Composable] displays an icon with optional coloring, applies RTL scaling automatically based on the layout direction.
 * This composable serves as a utility for rendering icons given their resource ID while also ensuring that RTL layouts
 * handle the rendering (flipping horizontally when required) appropriately.
 *
 * @param modifier Modifier for customizing the layout or appearance of the icon
 * @param iconId The ID resource of the drawable.
 * @param tint The color value to tint the icon. Defaults to the Unspecified color
 */
@Composable
fun BaseIcon(modifier: Modifier = Modifier, iconId: Int, tint: Color = Color.Unspecified) {
    // Read here in composable scope, since the graphicsLayer block below is not composable and
    // cannot access LocalLayoutDirection itself.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Icon(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = modifier.graphicsLayer {
            if (isRtl) {
                // Mirrors horizontally around the layer's centre, the default transform origin, so
                // the flipped icon stays within its bounds.
                scaleX = -1F
            }
        },
        tint = tint,
    )
}
