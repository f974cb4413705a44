/*
 * Draws a child's position on a Compose Google Map with the child's avatar as the marker icon.
 * Glide loads and circle-crops the avatar, ChildMarkerView draws it, and the view becomes a bitmap
 * descriptor. Each overload keeps the bitmap in remembered state, fills it from an effect keyed on
 * the url, and shows nothing until a first bitmap arrives. The first overload adds an info window
 * with name, address, accuracy, battery and last-online text.
 */
package de.landavel.safes.home.presentation.ui.home.component.child_location.child_marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerState
import de.landavel.safes.base.presentation.util.GraphicUtils
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.BatteryLevel
import de.landavel.safes.location.presentation.ui.location.component.view.ChildMarkerView

@Composable
fun ChildMarker(
    position: LatLng,
    url: String? = null,
    name: String,
    address: String,
    accuracy: Int,
    batteryPercentage: Int,
    batteryLevel: BatteryLevel,
    deviceName: String,
    lastOnlineTime: String,
) {
    val context = LocalContext.current

    // Null until the first Glide callback, so the marker stays hidden until then.
    val avatarBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // A new url cancels this effect and starts a fresh load, while the old bitmap stays on screen
    // until the new placeholder or result arrives.
    LaunchedEffect(key1 = url) {
        loadAvatar(context, url) { bitmap -> if (isActive) avatarBitmap.value = bitmap }
        // Keeps the coroutine alive so isActive stays true while Glide callbacks can still arrive.
        // After cancellation, late callbacks are dropped instead of writing a stale avatar.
        awaitCancellation()
    }

    val bitmap = avatarBitmap.value

    if (bitmap != null) {
        // Keyed on the bitmap instance, so building and rasterizing the view happens only when a
        // new bitmap arrives, not on every recomposition.
        val iconDescriptor = remember(bitmap) {
            val markerView = ChildMarkerView(context).apply { setAvatarBitmap(bitmap) }
            val composeBitmap = GraphicUtils.createBitmapFromView(markerView)
            BitmapDescriptorFactory.fromBitmap(composeBitmap)
        }

        // A changed LatLng yields a fresh MarkerState, while an unchanged one keeps the existing
        // state.
        val markerState = remember(position) { MarkerState(position = position) }

        MarkerInfoWindow(
            icon = iconDescriptor,
            state = markerState,
            content = {
                ChildMarkerInfo(
                    name = name,
                    avatar = bitmap,
                    address = address,
                    accuracy = stringResource(id = R.string.accuracy_x, accuracy),
                    batteryPercentage = stringResource(
                        id = R.string.batteryPercentage_x,
                        batteryPercentage
                    ),
                    deviceName = deviceName,
                    lastTime = lastOnlineTime,
                    batteryLevel = batteryLevel
                )
            },
            anchor = Offset(0.5f, 0.8f)
        )
    }
}

@Composable
fun ChildMarker(
    position: LatLng,
    url: String? = null,
) {
    val context = LocalContext.current

    val avatarBitmap = remember { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(key1 = url) {
        loadAvatar(context, url) { bitmap -> if (isActive) avatarBitmap.value = bitmap }
        awaitCancellation()
    }

    val bitmap = avatarBitmap.value

    if (bitmap != null) {
        val iconDescriptor = remember(bitmap) {
            val markerView = ChildMarkerView(context).apply { setAvatarBitmap(bitmap) }
            val composeBitmap = GraphicUtils.createBitmapFromView(markerView)
            BitmapDescriptorFactory.fromBitmap(composeBitmap)
        }

        // Anchor (0.5, 0.8) puts the coordinate at the icon's horizontal centre, 80% of the way
        // down. The MarkerState here is created anew on each recomposition.
        Marker(
            icon = iconDescriptor,
            anchor = Offset(0.5f, 0.8f),
            state = MarkerState(position = position),
        )
    }
}

/**
 * onLoaded can fire more than once per load: first with the placeholder, then with either the
 * result or the error drawable.
 */
private fun loadAvatar(
    context: Context,
    url: String?,
    onLoaded: (Bitmap) -> Unit,
) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .placeholder(R.drawable.ic_android_marker)
        .error(R.drawable.ic_android_marker)
        .optionalCircleCrop()
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                onLoaded(resource)
            }

            // Left empty, so clearing the request does not blank the bitmap already shown.
            override fun onLoadCleared(placeholder: Drawable?) {}

            // Placeholder and error drawables are delivered as bitmaps too, so a marker is always shown
            override fun onLoadStarted(placeholder: Drawable?) {
                placeholder?.toBitmap()?.let { onLoaded(it) }
                    ?: super.onLoadStarted(placeholder)
            }

            // The error drawable is rasterized like the placeholder; without one, the default
            // handling runs instead.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                errorDrawable?.toBitmap()?.let { onLoaded(it) }
                    ?: super.onLoadFailed(errorDrawable)
            }
        })
}
