/*
 * Shows an image loaded from url as a 32dp circle. A null url is passed to BaseAsyncImage as an
 * empty string.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage

@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    url: String? = null
) {
    BaseAsyncImage(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape),
        url = url.orEmpty()
    )
}
