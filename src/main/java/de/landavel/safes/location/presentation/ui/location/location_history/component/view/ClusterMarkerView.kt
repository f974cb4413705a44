/*
 * Builds the group marker image by inflating layout_cluster_marker without a parent, writing the
 * count into it and turning the view into a bitmap with GraphicUtils. render uses this View only
 * for its context.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import de.landavel.safes.base.presentation.util.GraphicUtils
import de.landavel.safes.location.R

class ClusterMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    @SuppressLint("InflateParams")
    fun render(count: String): Bitmap {
        val customMarkerView = (LayoutInflater.from(context)
            .inflate(R.layout.layout_cluster_marker, null, false))

        // With count "7" the image reads 7; a layout without the count view yields an unlabelled
        // image.
        customMarkerView.findViewById<AppCompatTextView>(R.id.count)?.text = count

        return GraphicUtils.createBitmapFromView(customMarkerView)
    }

}
