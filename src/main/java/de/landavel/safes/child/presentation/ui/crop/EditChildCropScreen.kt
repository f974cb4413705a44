/*
 * Shows a picked image inside a cropping view with a square frame over it, a close button and a
 * done button, then saves the cropped result through the view model. The URI string is decoded to
 * a bitmap, and a mutable copy is handed to the crop view. That view is built inside an
 * AndroidView factory, so the done button reaches it through a lambda held in Compose state.
 * Saving runs through the view model's saveImage, and the screen calls onDone only once savedPhoto
 * holds a value.
 */
package de.landavel.safes.child.presentation.ui.crop

import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Xml
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.avito.android.krop.KropView
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.util.BitmapUtils
import de.landavel.safes.base.util.BitmapUtils.toMutableBitmap
import de.landavel.safes.child.R
import org.xmlpull.v1.XmlPullParser

@Composable
fun EditChildCropScreen(
    uri: String,
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: CropChildAvatarViewModel = hiltViewModel(),
) {
    // The URI string is parsed and decoded here, and the view model's saveImage becomes the
    // callback that receives the cropped bitmap.
    CropChildAvatarContent(
        BitmapUtils.getBitmapFromUri(LocalContext.current, Uri.parse(uri)),
        { viewModel.saveImage(it) },
        onBack
    )

    val savedPhoto by viewModel.savedPhoto.observeAsState()
    // The effect restarts each time savedPhoto changes; the initial null value does nothing, so
    // onDone runs only after a saved photo has been posted.
    LaunchedEffect(savedPhoto) {
        if (savedPhoto != null) {
            onDone()
        }
    }
}

@Composable
private fun CropChildAvatarContent(
    bitmap: Bitmap?,
    onDone: (Bitmap?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on bitmap, so the copy is made again only when a different bitmap instance arrives,
    // not on every recomposition.
    val mutatedBitmap: Bitmap? = remember(bitmap) {
        bitmap.toMutableBitmap()
    }
    // Stays null until the factory has created the crop view, and the done button ignores clicks
    // while it is null.
    var onDoneClicked: (() -> Unit)? by remember { mutableStateOf(null) }
    AppColor { colors ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The factory runs once when the view is created, and there is no update block, so the
            // view keeps the bitmap it started with.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black),
                factory = { context ->
                    // Getting attributeSet from xml file
                    val parser = context.resources.getXml(R.xml.krop)
                    var type = 0
                    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                        // Advances to the first start tag so that asAttributeSet reads the root
                        // element's attributes; the END_DOCUMENT check ends the loop if the file
                        // has no tags.
                        type = parser.next()
                    }
                    val attributeSet: AttributeSet = Xml.asAttributeSet(parser)
                    KropView(context, attributeSet).apply {
                        mutatedBitmap?.let { setBitmap(it) }
                        setZoom(1.2f)
                        // croppedBitmap is read when the lambda is invoked, so it reflects the
                        // user's pan and zoom at the moment Done is pressed.
                        onDoneClicked = { onDone(croppedBitmap) }
                    }.also { parser.close() }
                }
            )

            // aspectRatio after fillMaxWidth makes the box square, and the padding comes before
            // drawBehind, so the outline is drawn inside it: a 360dp-wide screen gives a 312dp
            // square.
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(24.dp)
                    .drawBehind {
                        drawRect(
                            color = colors.primaryShadow2,
                            style = Stroke(width = 2.dp.toPx())
                        )
                    }
            )

            // Close button in the top-start corner; the unbounded ripple can spread past the 38dp
            // circle.
            Surface(
                Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onDismiss
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp,
            ) {
                Icon(
                    modifier = Modifier.wrapContentSize(),
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = colors.primaryShadow2,
                )
            }

            // The done button forwards to the lambda stored by the factory, so cropping and saving
            // start only from here.
            Surface(
                Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onDoneClicked?.invoke() }
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp,
            ) {
                Icon(
                    modifier = Modifier.wrapContentSize(),
                    imageVector = Icons.Filled.Done,
                    contentDescription = null,
                    tint = colors.primaryShadow2,
                )
            }
        }
    }
}
