/*
 * Builds one history point's marker image by inflating layout_child_history_marker without a
 * parent, writing the text into it and turning the view into a bitmap with GraphicUtils. render
 * uses this View only for its context.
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

class ChildHistoryMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {


    @SuppressLint("InflateParams", "SetTextI18n")
    fun render(number: String): Bitmap {
        val customMarkerView = (LayoutInflater.from(context)
            .inflate(R.layout.layout_child_history_marker, null, false))

        // If the layout has no number view, the safe call skips the text and an unlabelled bitmap
        // is still returned.
        customMarkerView.findViewById<AppCompatTextView>(R.id.number)?.text = number

        return GraphicUtils.createBitmapFromView(customMarkerView)
    }
}
