/*
 * The type and colour setters only store their value and invalidate. onDraw derives the stroke
 * width and dash pattern from the type on every draw, so a change shows on the next frame.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal divider. Types: 0 line, 4 dashed, 5 thick; other values draw a line.
 */
open class ZSeparator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var separatorType: Int = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE8E8E8.toInt()
        style = Paint.Style.STROKE
    }

    val separatorColor: Int get() = paint.color

    fun setZSeparatorType(type: Int) {
        separatorType = type
        invalidate()
    }

    fun setSeparatorColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        // At density 2, type 5 strokes 16 px wide and every other type 2 px.
        paint.strokeWidth = if (separatorType == 5) 8 * density else 1 * density
        // Type 4 alternates 4 dp dashes with 4 dp gaps. Other types clear any dash set before.
        paint.pathEffect = if (separatorType == 4) DashPathEffect(floatArrayOf(4 * density, 4 * density), 0f) else null
        // The line runs across the vertical middle, inside the left and right paddings.
        val y = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
    }
}
