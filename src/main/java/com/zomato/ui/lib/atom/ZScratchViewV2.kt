package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A card cover that the user scratches off with a finger. The cover bitmap is drawn over the view
 * (scaled to overlayWidth x overlayHeight); strokes erase it and the erased share is reported to
 * the reveal listener as a fraction from 0 to 1.
 */
open class ZScratchViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Callbacks of a scratch: first stroke, progress after each stroke move, fully scratched. */
    interface ScratchListener {
        fun onScratchStarted(p0: ZScratchViewV2)
        fun onScratchProgress(p0: ZScratchViewV2, p1: Float)
        fun onScratchFinished()
    }

    var overlayWidth: Float = 0f
    var overlayHeight: Float = 0f

    /** Strokes are taken only while this is true. */
    var isScratchAllowed: Boolean = true

    /** True until a stroke has started: the host then hands the next touch over as a down. */
    var forceTouchDown: Boolean = true
        private set

    var revealListener: ScratchListener? = null
        @JvmName("assignRevealListener") set

    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private var started = false
    private var finished = false
    private val path = Path()
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 48f * context.resources.displayMetrics.density
    }

    fun setRevealListener(listener: ScratchListener?) {
        revealListener = listener
    }

    /** Sets the cover to scratch off; it is scaled to overlayWidth x overlayHeight when those are set. */
    fun setScratchBitmap(bitmap: Bitmap) {
        val w = if (overlayWidth > 0) overlayWidth.toInt() else bitmap.width
        val h = if (overlayHeight > 0) overlayHeight.toInt() else bitmap.height
        val scaled = Bitmap.createScaledBitmap(bitmap, w.coerceAtLeast(1), h.coerceAtLeast(1), true)
        cover = scaled.copy(Bitmap.Config.ARGB_8888, true)
        coverCanvas = cover?.let { Canvas(it) }
        started = false
        finished = false
        forceTouchDown = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isScratchAllowed || cover == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                forceTouchDown = false
                path.reset()
                path.moveTo(event.x, event.y)
                if (!started) {
                    started = true
                    revealListener?.onScratchStarted(this)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                coverCanvas?.drawPath(path, erasePaint)
                invalidate()
                val progress = erasedFraction()
                revealListener?.onScratchProgress(this, progress)
                if (progress >= 1f && !finished) {
                    finished = true
                    revealListener?.onScratchFinished()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> forceTouchDown = true
        }
        return true
    }

    /** Share of the cover already erased, sampled on a 20 x 20 grid. */
    private fun erasedFraction(): Float {
        val bitmap = cover ?: return 0f
        val steps = 20
        var clear = 0
        for (i in 0 until steps) {
            for (j in 0 until steps) {
                val x = (bitmap.width - 1) * i / (steps - 1)
                val y = (bitmap.height - 1) * j / (steps - 1)
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) clear++
            }
        }
        return clear.toFloat() / (steps * steps)
    }
}
