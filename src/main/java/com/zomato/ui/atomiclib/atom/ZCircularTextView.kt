package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

/**
 * A text view drawn on a circle (a count badge, a countdown): the circle is filled with the solid
 * colour and ringed with the stroke colour and width, centred on the view, its diameter the larger
 * of the view's sides less the stroke. Transparent fill and no stroke until set.
 */
open class ZCircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(context, attrs, defStyleAttr) {

    private val solidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.TRANSPARENT
        strokeWidth = 0f
    }

    fun setSolidColor(color: Int) {
        solidPaint.color = color
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Int) {
        strokePaint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A circle needs a square: both sides take the larger one.
        val side = maxOf(measuredWidth, measuredHeight)
        setMeasuredDimension(side, side)
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = (minOf(width, height) - strokePaint.strokeWidth) / 2f
        if (radius > 0) {
            canvas.drawCircle(cx, cy, radius, solidPaint)
            if (strokePaint.strokeWidth > 0f) canvas.drawCircle(cx, cy, radius, strokePaint)
        }
        super.onDraw(canvas)
    }
}
