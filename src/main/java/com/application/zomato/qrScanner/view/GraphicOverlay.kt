package com.application.zomato.qrScanner.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A view over the camera preview that draws a [Graphic] for each detected item (e.g. a box around
 * a read code); graphics are added and removed as detections come and go.
 */
class GraphicOverlay<T : GraphicOverlay.Graphic>(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Something drawn over the preview. */
    abstract class Graphic(protected val overlay: GraphicOverlay<*>) {
        abstract fun draw(canvas: Canvas)

        fun postInvalidate() = overlay.postInvalidate()
    }

    private val graphics = LinkedHashSet<T>()

    fun add(graphic: T) {
        synchronized(graphics) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: T) {
        synchronized(graphics) { graphics.remove(graphic) }
        postInvalidate()
    }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(graphics) { graphics.forEach { it.draw(canvas) } }
    }
}
