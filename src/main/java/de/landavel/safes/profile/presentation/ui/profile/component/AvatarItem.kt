/*
 * Shows a tappable round avatar: BaseAsyncImage loads the image at url, sized to 92 dp, cropped to
 * fill and clipped to a circle, and a tap hands that same url back to the caller.
 */
package de.landavel.safes.profile.presentation.ui.profile.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage

@Composable
fun AvatarItem(
    modifier: Modifier,
    url: String,
    onAvatarClicked: (String) -> Unit
) {
    // Clicks show no ripple because indication is null, and the interaction source is remembered
    // so one instance survives recomposition.
    BaseAsyncImage(
        modifier = modifier
            .size(92.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onAvatarClicked(url) }
            ),
        url = url,
        scale = ContentScale.Crop
    )
}
