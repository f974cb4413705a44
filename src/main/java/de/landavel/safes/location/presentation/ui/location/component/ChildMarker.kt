/*
 * Places a Google Map marker whose icon is an avatar bitmap drawn into ChildMarkerView. Both
 * overloads work the same way: loadAvatar fetches the avatar with Glide into a Bitmap state,
 * delivering the placeholder first and then the loaded image or the error drawable. Each new
 * bitmap is turned into a BitmapDescriptor and remembered for that bitmap. Nothing appears on the
 * map until the first bitmap arrives. The first overload adds an info window with name, address,
 * accuracy, battery and last-online time, while the second shows only the icon at a given
 * position.
 */
package de.landavel.safes.location.presentation.ui.location.component

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerState
import de.landavel.safes.base.presentation.util.GraphicUtils
import de.landavel.safes.location.domain.model.BatteryLevel
import de.landavel.safes.location.presentation.ui.location.component.view.ChildMarkerView
import de.landavel.safes.location.R

@Composable
fun ChildMarker(
    markerState: MarkerState,
    avatarUrl: String? = null,
    name: String,
    address: String,
    accuracy: Int,
    batteryPercentage: Int,
    batteryLevel: BatteryLevel,
    deviceName: String,
    lastOnlineTime: String
) {
    val context = LocalContext.current
    // Starts null, so no marker is drawn until loadAvatar delivers its first bitmap, usually the
    // placeholder.
    var avatar by remember { mutableStateOf<Bitmap?>(null) }

    // Always holds the latest avatarUrl, while the effect's lambda keeps the url it started with;
    // comparing the two detects a stale callback.
    val currentAvatarUrl by rememberUpdatedState(avatarUrl)

    // Keyed on the url, so a new url starts a new load; bitmaps from a load for an older url are
    // ignored.
    LaunchedEffect(avatarUrl) {
        // The callback can run several times for one load, for example placeholder then image, and
        // each call replaces avatar.
        loadAvatar(context, avatarUrl) { if (currentAvatarUrl == avatarUrl) avatar = it }
    }

    avatar?.let {
        // Keyed on the bitmap, so the view is built and rasterized only when a new bitmap arrives,
        // not on every recomposition.
        val marker: BitmapDescriptor = remember(it) {
            val markerView = ChildMarkerView(context).apply {
                setAvatarBitmap(bitmap = it)
            }
            BitmapDescriptorFactory.fromBitmap(GraphicUtils.createBitmapFromView(markerView))
        }

        // Anchor (0.5, 0.8) puts the point 80% down the icon, centred horizontally, on the map
        // position; the info window is attached at 72% down, slightly above it.
        MarkerInfoWindow(
            state = markerState,
            anchor = Offset(x = 0.5f, y = 0.8f),
            icon = marker,
            infoWindowAnchor = Offset(x = 0.5f, y = 0.72f),
            content = {
                ChildMarkerInfo(
                    name = name,
                    avatar = avatar!!,
                    address = address,
                    accuracy = stringResource(id = R.string.accuracy_x, accuracy),
                    lastTime = lastOnlineTime,
                    batteryPercentage = stringResource(id = R.string.batteryPercentage_x, batteryPercentage),
                    batteryLevel = batteryLevel
                )
            }
        )
    }
}

@Composable
fun ChildMarker(
    position: LatLng,
    url: String? = null,
) {
    val context = LocalContext.current
    var avatar by remember { mutableStateOf<Bitmap?>(null) }

    // Same stale-load guard as the first overload, keyed on url.
    val currentUrl by rememberUpdatedState(url)

    LaunchedEffect(url) {
        loadAvatar(context, url) { if (currentUrl == url) avatar = it }
    }

    avatar?.let {
        // Builds the icon the same way as the first overload; this variant has no info window.
        val marker: BitmapDescriptor = remember(it) {
            val markerView = ChildMarkerView(context).apply {
                setAvatarBitmap(bitmap = it)
            }
            BitmapDescriptorFactory.fromBitmap(GraphicUtils.createBitmapFromView(markerView))
        }
        Marker(
            state = MarkerState(position),
            anchor = Offset(x = 0.5f, y = 0.8f),
            icon = marker
        )
    }
}

// Placeholder and error drawables are delivered as avatar bitmaps too.
private fun loadAvatar(context: Context, url: String?, onLoaded: (Bitmap) -> Unit) {
    // Glide.with(context) ties the request to that context's lifecycle; a null url is treated as a
    // failed load, so the error drawable is delivered.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .placeholder(R.drawable.ic_android_marker)
        .error(R.drawable.ic_android_marker)
        .optionalCircleCrop()
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                onLoaded(resource)
            }

            // Clearing does nothing here, so the last bitmap already delivered stays in the
            // composable's state.
            override fun onLoadCleared(placeholder: Drawable?) {}

            // Converting the placeholder gives the marker an icon before the real load finishes; a
            // null placeholder falls back to the default target handling.
            override fun onLoadStarted(placeholder: Drawable?) {
                val bitmap = placeholder?.toBitmap()
                if (bitmap != null) {
                    onLoaded.invoke(bitmap)
                } else {
                    super.onLoadStarted(placeholder)
                }
            }

            // A failed load still yields an icon from the error drawable; only a null drawable
            // goes to the default handling.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                val bitmap = errorDrawable?.toBitmap()
                if (bitmap != null) {
                    onLoaded.invoke(bitmap)
                } else {
                    super.onLoadFailed(errorDrawable)
                }
            }
        })
}
