package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * A composable function that takes an image and displays it.
 *
 *
 * @param modifier The modifier to be applied to the image.
 * @param imageId The ID of the image resource.
 * @param alignment The alignment of the image within its bounds
 * @param contentScale The scale of the image within its bounds
 * @param alpha The opacity of the image
 */
@Composable
fun BaseImage(
    modifier: Modifier = Modifier,
    imageId: Int,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    // A null contentDescription marks the image as decorative, so accessibility services skip it;
    // callers needing a spoken label cannot pass one.
    Image(
        painter = painterResource(imageId),
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
    )
}

/**
 * Overload for vector images with the same parameters and defaults, so switching from a resource
 * ID to an ImageVector changes one argument.
 */
@Composable
fun BaseImage(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    Image(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
    )
}
