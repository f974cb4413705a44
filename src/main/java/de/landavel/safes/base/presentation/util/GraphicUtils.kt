package de.landavel.safes.base.presentation.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object GraphicUtils {
    /**
     * Lays the view out at its wrap-content size and draws it into a new bitmap, e.g. for a map
     * marker icon.
     */
    fun createBitmapFromView(view: View): Bitmap {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
