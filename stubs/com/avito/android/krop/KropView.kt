// Stand-in for Krop's KropView (com.avito.android:krop): shows a bitmap that can be dragged and zoomed under
// a centred square crop window and crops what that window shows.
package com.avito.android.krop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** The crop window is a square inset [offset] from the shorter side; the image always covers it. */
class KropView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private var panX = 0f
    private var panY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The crop window is always square, inset a fixed 24dp from the shorter side. The library's
     * KropView instead takes its offset and aspect ratio from the krop_offset and
     * krop_aspectX/krop_aspectY attributes, which this stub never reads.
     */
    private val offset = 24 * resources.displayMetrics.density
    private val maxZoom = 4f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom *= detector.scaleFactor
            return true
        }
    })

    var zoom: Float = 1f
        @JvmName("zoomValue") get
        @JvmName("zoomTo") set(value) {
            field = value.coerceIn(1f, maxZoom)
            clampPan()
            invalidate()
        }

    val croppedBitmap: Bitmap
        @JvmName("croppedBitmapValue") get() {
            val source = checkNotNull(bitmap) { "KropView has no bitmap" }
            val scale = scale(source)
            val size = (cropSide(source) / scale).roundToInt().coerceIn(1, min(source.width, source.height))
            val left = (source.width / 2f - (cropSide(source) / 2 + panX) / scale).roundToInt().coerceIn(0, source.width - size)
            val top = (source.height / 2f - (cropSide(source) / 2 + panY) / scale).roundToInt().coerceIn(0, source.height - size)
            return Bitmap.createBitmap(source, left, top, size, size)
        }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        panX = 0f
        panY = 0f
        invalidate()
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    fun getCroppedBitmap(): Bitmap = croppedBitmap

    /** Side of the crop window; before layout, the bitmap's shorter side. */
    private fun cropSide(source: Bitmap) =
        if (width > 0 && height > 0) min(width, height) - 2 * offset else min(source.width, source.height).toFloat()

    /** View pixels per bitmap pixel: the bitmap's shorter side fills the crop window at zoom 1. */
    private fun scale(source: Bitmap) = cropSide(source) / min(source.width, source.height) * zoom

    private fun clampPan() {
        val source = bitmap ?: return
        val scale = scale(source)
        val freeX = max(0f, (source.width * scale - cropSide(source)) / 2)
        val freeY = max(0f, (source.height * scale - cropSide(source)) / 2)
        panX = panX.coerceIn(-freeX, freeX)
        panY = panY.coerceIn(-freeY, freeY)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clampPan()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        val scale = scale(source)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(width / 2f + panX - source.width * scale / 2, height / 2f + panY - source.height * scale / 2)
        }
        // Only the bitmap is drawn here. The library's KropView also draws an overlay over the
        // area outside the crop window.
        canvas.drawBitmap(source, matrix, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                panX += event.x - lastX
                panY += event.y - lastY
                lastX = event.x
                lastY = event.y
                clampPan()
                invalidate()
            }
        }
        return true
    }
}
