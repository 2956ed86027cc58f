/*
 * Draws a filled triangle across the drawable's bounds, with an int direction choosing where the
 * tip points. The paint and path are made once and reused on every draw. Alpha and colour filter
 * changes go to the paint and request a redraw.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A triangle filling its bounds in one colour, its tip pointing to [direction]: 0 up, 1 down,
 * 2 left, 3 right (the tail beside a food tag points right).
 */
class TriangleDrawable(color: Int, private val direction: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val l = b.left.toFloat()
        val t = b.top.toFloat()
        val r = b.right.toFloat()
        val bt = b.bottom.toFloat()
        path.reset()
        // The direction picks the tip: 0 is top-centre, 1 bottom-centre, 2 left-middle, and any
        // other value right-middle. For example, bounds 20 wide and 10 tall with direction 3 give
        // the points (0,0), (20,5) and (0,10).
        when (direction) {
            0 -> { path.moveTo(l, bt); path.lineTo((l + r) / 2, t); path.lineTo(r, bt) }
            1 -> { path.moveTo(l, t); path.lineTo(r, t); path.lineTo((l + r) / 2, bt) }
            2 -> { path.moveTo(r, t); path.lineTo(r, bt); path.lineTo(l, (t + bt) / 2) }
            else -> { path.moveTo(l, t); path.lineTo(r, (t + bt) / 2); path.lineTo(l, bt) }
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
