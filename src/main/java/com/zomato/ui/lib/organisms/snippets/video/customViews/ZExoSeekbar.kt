package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The video seekbar: draws the played, buffered and total lengths of [SeekbarState] and the ad/chapter
 * [SeekbarMarkers]. The controls model feeds it a new state on every progress tick.
 */
class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Position, buffered position and duration of the playing video, in ms. */
    data class SeekbarState(val position: Long, val bufferedPosition: Long, val duration: Long)

    /** Positions (ms) marked on the bar. */
    class SeekbarMarkers(val markers: LongArray)

    /** What the controls model answers to the seekbar's ticks. */
    interface SeekbarListener {
        fun onSeekbarTick()
        fun stopProgressUpdates()
    }

    var state: SeekbarState? = null
        set(value) {
            field = value
            invalidate()
        }

    var markers: SeekbarMarkers? = null
        set(value) {
            field = value
            invalidate()
        }

    /** The controls model the bar reports to (the binding hands it over with the model). */
    var scrubInteraction: SeekbarListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = state ?: return
        if (s.duration <= 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        paint.color = Color.GRAY
        canvas.drawRect(0f, 0f, w, h, paint)
        paint.color = Color.LTGRAY
        canvas.drawRect(0f, 0f, w * s.bufferedPosition.coerceIn(0, s.duration) / s.duration, h, paint)
        paint.color = Color.RED
        canvas.drawRect(0f, 0f, w * s.position.coerceIn(0, s.duration) / s.duration, h, paint)
        paint.color = Color.YELLOW
        markers?.markers?.forEach {
            val x = w * it.coerceIn(0, s.duration) / s.duration
            canvas.drawRect(x - 1f, 0f, x + 1f, h, paint)
        }
    }
}
