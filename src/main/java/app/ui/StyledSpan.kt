/*
 * Draws a span's text unchanged and adds a dashed underline shaped by a TextStyle. getSize returns
 * the text's measured width, so layout keeps the text's own space, and draw underlines exactly
 * that width.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.ReplacementSpan

/** Draws its text unchanged with a dashed line under it, as [textStyle] says. */
class StyledSpan(private val fullText: String, private val textStyle: TextStyle) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null) return
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val width = paint.measureText(text, start, end)
        val linePaint = Paint(paint).apply {
            color = paint.color
            strokeWidth = textStyle.strokeWidth
            this.style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(textStyle.size, textStyle.subSize), 0f)
        }
        // The line sits below the baseline y by the space plus one stroke width: y 40, space 2 and
        // stroke 1.5 put it at 43.5.
        val lineY = y + textStyle.space + textStyle.strokeWidth
        canvas.drawLine(x, lineY, x + width, lineY, linePaint)
    }
}
