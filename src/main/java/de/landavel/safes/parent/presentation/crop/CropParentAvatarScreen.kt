/*
 * Shows a screen for cropping a parent avatar. It decodes a bitmap from the given URI string and
 * hosts a KropView in an AndroidView, with a square frame and close and confirm buttons drawn over
 * it. Confirming reads the cropped bitmap from the view and passes it to the view model's
 * saveImage. When the view model's savedPhoto LiveData becomes non-null, onDone is called. The
 * confirm button depends on a lambda that the view factory stores in state, so it does nothing
 * until that factory has run.
 */
package de.landavel.safes.parent.presentation.crop

import android.graphics.Bitmap
import android.net.Uri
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import org.xmlpull.v1.XmlPullParser

@Composable
fun CropParentAvatarScreen(
    uri: String,
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: CropParentAvatarViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The result goes to a nullable Bitmap parameter, so a null here leaves the KropView without
    // an image instead of failing.
    val bitmap = BitmapUtils.getBitmapFromUri(context, Uri.parse(uri))

    CropChildAvatarContent(
        bitmap = bitmap,
        onDone = { viewModel.saveImage(it) },
        onDismiss = onBack
    )

    val savedPhoto by viewModel.savedPhoto.observeAsState()
    // Keyed on savedPhoto, so the effect restarts on each new value. observeAsState yields null
    // until the LiveData emits, and that null is ignored, so onDone runs only after a save
    // produces a photo.
    LaunchedEffect(savedPhoto) {
        if (savedPhoto != null) {
            onDone()
        }
    }
}

@Composable
private fun CropChildAvatarContent(
    bitmap: Bitmap?,
    onDone: (Bitmap) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on bitmap, so the conversion reruns only when a different bitmap instance arrives. The
    // result is treated as nullable further down.
    val mutableBitmap = remember(bitmap) { bitmap.toMutableBitmap() }
    // Holds the crop action built inside the AndroidView factory. It bridges the Done button,
    // which lives outside the view, to the KropView instance.
    var onDoneClicked by remember { mutableStateOf<(() -> Unit)?>(null) }

    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The factory runs only when the view is created. Setting the bitmap, the zoom and the
            // crop action here means none of them is reapplied if mutableBitmap changes later.
            AndroidView(
                factory = { context ->
                    val parser = context.resources.getXml(de.landavel.safes.child.R.xml.krop)
                    // Move the parser to the root element so its attributes can be read
                    var type: Int
                    do {
                        // Skips START_DOCUMENT and any text events until the first element, whose
                        // attributes Xml.asAttributeSet exposes. If the file has no element, the
                        // loop stops at END_DOCUMENT.
                        type = parser.next()
                    } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)

                    val attrs = Xml.asAttributeSet(parser)
                    KropView(context, attrs).also { parser.close() }.apply {
                        mutableBitmap?.let { bitmap -> setBitmap(bitmap) }
                        // The view starts slightly zoomed in, at 1.2 times.
                        setZoom(1.2f)
                        // getCroppedBitmap runs only when the lambda is invoked, so the crop
                        // reflects the pan and zoom at the moment Done is tapped.
                        onDoneClicked = { onDone(getCroppedBitmap()) }
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            )

            // Draws a square outline with a 2dp stroke, full width and inset by 24dp, centred by
            // the parent Box over the image.
            Box(
                modifier = Modifier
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

            // The close button in the top-left corner calls onDismiss directly, so nothing is
            // saved.
            Surface(
                modifier = Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onDismiss
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    tint = colors.primaryShadow2
                )
            }

            // The done button in the top-right corner runs the stored crop action, if the factory
            // has set it.
            Surface(
                modifier = Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onDoneClicked?.invoke() }
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp
            ) {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    tint = colors.primaryShadow2
                )
            }
        }
    }
}
