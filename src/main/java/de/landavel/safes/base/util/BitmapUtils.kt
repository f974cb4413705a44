/*
 * Decodes a content Uri into a Bitmap, using ImageDecoder on API 29+ and MediaStore below, and
 * copies bitmaps into mutable ARGB_8888 ones.
 */
package de.landavel.safes.base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

object BitmapUtils {
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
        }.onFailure {
            // Any decoding or resolver failure makes the whole function return null.
            return null
        }.getOrNull()
    }

    fun Bitmap?.toMutableBitmap(): Bitmap? {
        return this?.copy(Bitmap.Config.ARGB_8888, true)
    }
}
