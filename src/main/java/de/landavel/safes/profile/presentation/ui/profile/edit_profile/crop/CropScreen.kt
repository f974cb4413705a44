/*
 * Shows an image, loaded from a URI string, in a KropView cropper, with a square outline and close
 * and done buttons over it. The done button calls a crop action that the AndroidView factory
 * stores in Compose state. That action hands the cropped bitmap to CropViewModel.saveImage. The
 * screen's onDone runs only later, when the view model publishes a non-null savedPhoto value,
 * which CropScreen observes and passes on.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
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
import de.landavel.safes.profile.R
import de.landavel.safes.profile.presentation.ui.util.BitmapUtils
import de.landavel.safes.profile.presentation.ui.util.BitmapUtils.toMutableBitmap
import org.xmlpull.v1.XmlPullParser

@Composable
fun CropScreen(
    uri: String,
    onBack: () -> Unit,
    onDone: (String) -> Unit,
    viewModel: CropViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // This call is not wrapped in remember, so it runs again whenever CropScreen recomposes. Its
    // result may be null, which CropContent accepts.
    val bitmap = BitmapUtils.getBitmapFromUri(context, Uri.parse(uri))
    // CropContent's onDone hands the cropped Bitmap to the view model; the caller's onDone
    // receives only the String that the view model later publishes.
    CropContent(
        bitmap = bitmap,
        onDone = { viewModel.saveImage(it) },
        onDismiss = onBack
    )
    val savedPhoto by viewModel.savedPhoto.observeAsState()
    // The effect restarts only when savedPhoto changes. The initial null value is ignored, and
    // publishing an equal value again does not trigger onDone a second time.
    LaunchedEffect(savedPhoto) {
        savedPhoto?.let { onDone(it) }
    }
}


@Composable
private fun CropContent(
    bitmap: Bitmap?,
    onDone: (Bitmap) -> Unit,
    onDismiss: () -> Unit
) {
    // This is keyed on bitmap, so a new copy is made only when a different Bitmap instance
    // arrives. The result can still be null, so it is later used through ?.let.
    val mutableBitmap = remember(bitmap) { bitmap.toMutableBitmap() }
    // This stays null until the AndroidView factory has run, and until then tapping the done
    // button does nothing.
    val onDoneClicked = remember { mutableStateOf<(() -> Unit)?>(null) }

    AppColor { appColor ->
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // KropView is configured through an AttributeSet, so the attributes on the first
            // element of R.xml.krop are read and passed in as if they came from a layout.
            AndroidView(
                factory = { context ->
                    val parser = context.resources.getXml(R.xml.krop)
                    // Advance to the first start tag so its attributes can be read
                    while (parser.next() != XmlPullParser.START_TAG && parser.eventType != XmlPullParser.END_DOCUMENT);
                    KropView(context, Xml.asAttributeSet(parser)).also { parser.close() }.apply {
                        // There is no update block, so the bitmap and the onDone captured here
                        // come from the composition in which the view was created.
                        mutableBitmap?.let { setBitmap(it) }
                        zoom = 1.2F
                        // croppedBitmap is read when the button is tapped, so it matches the
                        // user's pan and zoom at that moment.
                        onDoneClicked.value = {
                            onDone(this@apply.croppedBitmap)
                        }
                    }
                }, Modifier.fillMaxSize().background(Color.Black)
            )

            // This draws a square outline: it is full width with a 1:1 aspect ratio, inset 24dp
            // and centered over the cropper. Only a 2dp stroke is drawn, behind empty content.
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f, false)
                    .padding(24.dp)
                    .drawBehind {
                        drawRect(color = appColor.primaryShadow2, style = Stroke(2.dp.toPx()))
                    }
            )

            // Keeping the interaction source in remember preserves the ripple state across
            // recompositions.
            val dismissSource = remember { MutableInteractionSource() }
            // The close button is a 38dp white circle at the top-start corner, and its unbounded
            // ripple can spread beyond the circle.
            Surface(
                Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopStart)
                    .clickable(
                        interactionSource = dismissSource,
                        indication = ripple(bounded = false),
                        onClick = onDismiss,
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp
            ) {
                Icon(
                    Icons.Filled.Close,
                    null,
                    Modifier.wrapContentSize(),
                    tint = appColor.primaryShadow2
                )
            }

            val doneSource = remember { MutableInteractionSource() }
            // The done button mirrors the close button at the top-end corner and runs the stored
            // crop action if one has been set.
            Surface(
                Modifier
                    .padding(24.dp)
                    .size(38.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = doneSource,
                        indication = ripple(bounded = false),
                        onClick = {
                            onDoneClicked.value?.invoke()
                        },
                    ),
                shape = CircleShape,
                color = Color.White,
                elevation = 8.dp
            ) {
                Icon(
                    Icons.Filled.Done,
                    null,
                    Modifier.wrapContentSize(),
                    tint = appColor.primaryShadow2
                )
            }
        }
    }
}
