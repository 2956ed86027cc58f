/*
 * Draws a translucent black veil over the whole view with a square hole in its centre, then a
 * white outline around the hole. The square is worked out again on each draw from the current
 * size, so it follows size changes without any stored state.
 */
package app.consumer.android.qrscanner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/** Dims the camera preview outside a centred square window where the code is to be held. */
class PreviewOverlayView(context: Context) : View(context) {
    /**
     * Alpha 153 of 255 dims the camera preview to about 60 percent opacity.
     */
    private val dim = Paint().apply { color = Color.argb(153, 0, 0, 0) }
    private val frame = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a 1080 by 1920 view gives a side of 648, a left of 216 and a top of 636.
        val side = minOf(width, height) * 0.6f
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        val window = RectF(left, top, left + side, top + side)
        val path = Path().apply {
            // With even-odd filling, the area inside both rectangles counts as outside the path,
            // so the window is not dimmed.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(window, Path.Direction.CW)
        }
        canvas.drawPath(path, dim)
        canvas.drawRect(window, frame)
    }
}
