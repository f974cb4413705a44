/*
 * Wraps Glide image loading in two composables. One takes drawable resource ids and turns each
 * nonzero id into a painter, and the other forwards any placeholder and error objects to
 * GlideImage unchanged.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun BaseAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
    @DrawableRes placeHolderId: Int = 0,
    @DrawableRes errorId: Int = placeHolderId,
) {
    // Zero stands for no resource and yields a null painter. Because errorId defaults to
    // placeHolderId, passing only a placeholder id shows that same drawable on error too.
    val placeHolderPainter = if (placeHolderId != 0) painterResource(
        id = placeHolderId
    ) else null

    val errorPainter = if (errorId != 0) painterResource(
        id = errorId
    ) else null

    GlideImage(
        imageModel = url,
        modifier = modifier,
        contentScale = scale,
        placeHolder = placeHolderPainter,
        error = errorPainter
    )
}

@Composable
fun BaseAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
    placeHolder: Any?,
    error: Any?,
) {
    GlideImage(
        imageModel = url,
        modifier = modifier,
        contentScale = scale,
        placeHolder = placeHolder,
        error = error
    )
}
