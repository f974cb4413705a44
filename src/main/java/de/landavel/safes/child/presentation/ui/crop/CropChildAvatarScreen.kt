/*
 * Shows a picture from a URI in a crop view, with a square frame and close and confirm buttons.
 * The confirm button sends the cropped bitmap to the view model to save. When the view model's
 * savedPhoto gets a value, the outer screen passes it to onDone. The inner composable builds
 * KropView from attributes in R.xml.krop. The confirm button reaches that view through a
 * remembered callback, which is set only when the view is created.
 */
package de.landavel.safes.child.presentation.ui.crop

import android.content.res.XmlResourceParser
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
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
fun CropChildAvatarScreen(
    uri: String,
    onBack: () -> Unit,
    onDone: (String) -> Unit,
    viewModel: CropChildAvatarViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The string argument is parsed back into a Uri so BitmapUtils can load the picture from it.
    val uri2 = Uri.parse(uri)
    // The loaded bitmap may be null; the crop view is then created without a picture.
    CropChildAvatarContent(
        bitmap = BitmapUtils.getBitmapFromUri(context, uri2),
        onDone = { bitmap ->
            viewModel.saveImage(bitmap)
        },
        onDismiss = {
            onBack()
        }
    )
    // Observed as state, so a new value from the view model triggers recomposition; it is null
    // until something is saved.
    val savedPhoto by viewModel.savedPhoto.observeAsState()
    // Keyed on savedPhoto, so onDone runs once per new value rather than on every recomposition,
    // and null values are skipped.
    LaunchedEffect(savedPhoto) {
        savedPhoto?.let { onDone(it) }
    }
}

@Composable
private fun CropChildAvatarContent(
    bitmap: Bitmap?,
    onDone: (Bitmap) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on the bitmap, so the conversion runs again only when a different bitmap object
    // arrives. The result may still be null.
    val mutableBitmap = remember(bitmap) {
        bitmap.toMutableBitmap()
    }
    // Holds the crop action. It stays null until the AndroidView factory has built the KropView,
    // so a tap on the confirm button before that does nothing.
    val onDoneClicked: MutableState<(() -> Unit)?> = remember { mutableStateOf(null) }
    AppColor { colors ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The factory runs when the view is created, not on recomposition, so the bitmap, zoom
            // and callback are applied at that point only.
            AndroidView(
                factory = { context ->
                    // Advance the parser to the first tag so the attributes of R.xml.krop can be read
                    val parser: XmlResourceParser = context.resources.getXml(R.xml.krop).apply {
                        // Steps through events until the first start tag or the document end, so
                        // an XML without any element still ends the loop.
                        var type = 0
                        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                            type = next()
                        }
                    }
                    val attrs = Xml.asAttributeSet(parser)
                    KropView(context, attrs).also { parser.close() }.apply {
                        // With a null bitmap, setBitmap is skipped and the view stays empty.
                        mutableBitmap?.let { setBitmap(it) }
                        setZoom(1.2f)
                        // The lambda reads croppedBitmap when it is called, so confirming returns
                        // the crop as it is at the moment of the tap.
                        onDoneClicked.value = { onDone(croppedBitmap) }
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            )
            // Draws the square crop frame. For example, on a 360dp-wide screen, fillMaxWidth and
            // aspectRatio give a 360dp box, and the 24dp padding leaves a 312dp square whose edge
            // gets a 2dp stroke.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(24.dp)
                    .drawBehind {
                        drawRect(
                            color = colors.primaryShadow2,
                            style = Stroke(2.dp.toPx())
                        )
                    }
            )

            // Close button in the top-left corner, with an unbounded ripple; it calls onDismiss
            // directly.
            Surface(
                modifier = Modifier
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
                border = null,
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = colors.primaryShadow2,
                    modifier = Modifier.wrapContentSize()
                )
            }

            // Confirm button in the top-right corner; it calls the current crop action if one is
            // set.
            Surface(
                modifier = Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onDoneClicked.value?.invoke() }
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp,
                border = null,
            ) {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = null,
                    tint = colors.primaryShadow2,
                    modifier = Modifier.wrapContentSize()
                )
            }
        }
    }
}
