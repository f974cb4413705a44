/*
 * Decodes an image behind a content Uri into a Bitmap, using ImageDecoder on API 29 and later and
 * the older MediaStore call below that, and can copy a bitmap into a mutable ARGB_8888 one.
 */
package de.landavel.safes.profile.presentation.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

object BitmapUtils {
    /**
     * runCatching catches any exception from either decoding path, so an unreadable or missing
     * image gives null instead of a crash.
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    }.getOrNull()

    /**
     * A null receiver gives null.
     */
    fun Bitmap?.toMutableBitmap(): Bitmap? = this?.copy(Bitmap.Config.ARGB_8888, true)
}
