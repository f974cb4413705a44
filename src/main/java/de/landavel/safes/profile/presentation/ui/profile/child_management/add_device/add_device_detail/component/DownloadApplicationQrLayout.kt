/*
 * Draws a rounded card showing how to get the app: a title, a description and the given link
 * stacked down the left edge, a QR image below them, and a large image pinned to the bottom-right
 * corner. Each text is constrained under the one before it, so the column order follows those
 * links. The QR bitmap comes from a MutableState the caller owns. Reading its value here
 * recomposes the box once the caller fills it.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * The suppression covers the fixed dp sizes, paddings and offsets below.
 */
@Suppress("MagicNumber")
@Composable
internal fun DownloadApplicationQrLayout(
    appColors: Colors,
    linkAddress: String,
    imageId: Int,
    qrBitmapState: MutableState<Bitmap?>
) {
    // Clipping the whole layout also trims the parts of the offset logo that are pushed past the
    // right and bottom edges.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
    ) {
        // Five refs, one per child, each used by exactly one constrainAs block.
        val (title, description, link, qrCode, logo) = createRefs()

        Text(
            text = stringResource(id = R.string.download_title),
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            color = appColors.onBackground,
            textAlign = TextAlign.Start,
            style = Type.medium.body2,
        )
        Text(
            text = stringResource(id = R.string.download_description),
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp, bottom = 8.dp)
                .constrainAs(description) {
                    // The gap between title and description comes only from the title's 16dp
                    // padding, because padding sits inside the constrained box.
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                },
            color = appColors.onBackground,
            textAlign = TextAlign.Start,
            style = Type.medium.body2
        )
        Text(
            text = linkAddress,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp)
                .constrainAs(link) {
                    top.linkTo(description.bottom)
                    start.linkTo(parent.start)
                },
            color = appColors.onBackground,
            textAlign = TextAlign.Start,
            style = Type.medium.body2
        )
        Box(
            modifier = Modifier
                .padding(start = 28.dp, top = 44.dp, bottom = 48.dp)
                .constrainAs(qrCode) {
                    top.linkTo(link.bottom)
                    start.linkTo(parent.start)
                }
                .size(112.dp)
        ) {
            // While the state is null nothing is drawn, but the box still reserves its space:
            // padding before size gives 28+112 = 140dp wide and 44+112+48 = 204dp tall. The text
            // stays put when the QR arrives.
            qrBitmapState.value?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                )
            }
        }
        // The 200dp image is anchored to the bottom-end corner, then drawn 50dp further right and
        // down. The offset does not move its constraints, and the clip leaves a 150x150dp part
        // visible.
        BaseImage(
            modifier = Modifier
                .size(200.dp)
                .constrainAs(logo) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .offset(x = 50.dp, y = 50.dp),
            imageId = imageId
        )
    }
}
