/*
 * Shows a circular icon for a device platform, at the given size (24dp by default). The icon is
 * chosen by matching the platform string against the names of Platform's Android, Ios and Windows
 * entries.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.Platform

@Composable
fun PlatformImage(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    platform: String
) {
    BaseImage(
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        imageId = when (platform) {
            // Matching is exact and case-sensitive. Any other string, including an empty one,
            // falls back to the Android icon.
            Platform.Android.name -> R.drawable.ic_android
            Platform.Ios.name -> R.drawable.ic_ios
            Platform.Windows.name -> R.drawable.ic_windows
            else -> R.drawable.ic_android
        }
    )
}
