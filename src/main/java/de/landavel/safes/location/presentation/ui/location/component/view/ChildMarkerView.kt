/*
 * Draws a fixed-size map marker: a filled rounded square with a dark border, a small triangular
 * pointer below it, and an optional avatar bitmap inside the square. onMeasure forces the size,
 * and onSizeChanged builds the paths and the bitmap bounds from the resulting width and height.
 * onDraw then paints everything from those cached shapes. setMarkerColor and setAvatarBitmap only
 * change stored state, so their effect shows on the next draw pass.
 */
package de.landavel.safes.location.presentation.ui.location.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

// custom view for markers on the map
class ChildMarkerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint: Paint = Paint().apply {
        this.color = Color.WHITE
    }
    private var borderPaint: Paint = Paint()
    private val handlePaint: Paint = Paint().apply {
        this.color = Color.parseColor("#FF0F264A")
    }
    private val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var radius = 0
    private var borderPath: Path = Path()
    private var bitmap: Bitmap? = null
    private var bitmapRect: Rect = Rect()
    private var w: Int = 0
    private var h: Int = 0
    private var padding = 0
    private var handlePath: Path = Path()

    init {
        init()
    }

    private fun init() {
        borderPaint = Paint().apply {
            this.color = Color.parseColor("#FF0F264A")
            this.style = Paint.Style.STROKE // Only draw the outer frame
            this.strokeWidth = 2.5f.getPx().toFloat()
        }

        // Sizes are converted from dp once, at construction, and truncated to whole pixels; for
        // example, 2.5 dp at density 2.0 gives a 5 px stroke.
        w = 50f.getPx()
        h = 60f.getPx()
        padding = 8f.getPx()
        radius = 10f.getPx()
    }

    /**
     * applyDimension with DIP multiplies by the display density, and toInt truncates toward zero.
     */
    private fun Float.getPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()

    /**
     * The parent's specs are ignored, so the view is always exactly w by h pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: width 100 and padding 16 give imagePadding 10 + 16 = 26, so the bitmap fills
        // 26..74 on both axes, a square inside the bordered square.
        val imagePadding: Int = (width * 0.1).toInt() + padding
        bitmapRect = Rect(imagePadding, imagePadding, width - imagePadding, width - imagePadding)
        // The paths are built here because they depend on width and height, which are still 0
        // before layout.
        borderPath = getBorderPath(radius.toFloat())
        handlePath = getHandlePath()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setMarkerColor(color: String) {
        paint.color = Color.parseColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The handle is drawn first so the fill covers its base, and the fill comes before the
        // stroke so the border stays visible.
        canvas.apply {
            // Draw handle
            drawPath(handlePath, handlePaint)
            // draw color for background
            drawPath(borderPath, paint)
            // draw border
            drawPath(borderPath, borderPaint)
            // draw the avatar bitmap if one is set
            bitmap?.let {
                drawBitmap(it, null, bitmapRect, bitmapPaint)
            }
        }
    }

    /**
     * The square spans padding to width minus padding on both axes, which leaves the strip below
     * it free for the handle.
     */
    private fun getBorderPath(radius: Float): Path {
        val path = Path()
        path.addRoundRect(
            padding.toFloat(),
            padding.toFloat(),
            width - padding.toFloat(),
            width - padding.toFloat(),
            radius,
            radius,
            Path.Direction.CW
        )
        return path
    }

    private fun getHandlePath(): Path {
        val path = Path()
        path.apply {
            // Example: width 100, height 120 and padding 16 give a base from x 43 to 57 at y 84,
            // with the tip at (50, 104).
            moveTo(width * 0.43f, width.toFloat() - padding)
            lineTo(width * 0.57f, width.toFloat() - padding)
            lineTo(width / 2f, height.toFloat() - padding)
            close()
        }
        return path
    }

    /**
     * The bitmap is scaled into bitmapRect when drawn, whatever its own size.
     */
    fun setAvatarBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

}
