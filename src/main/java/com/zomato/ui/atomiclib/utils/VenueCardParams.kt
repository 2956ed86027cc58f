package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A small rounded mark drawn after a text: [cardWidth] x [cardHeight] px of [cardBgColor] with
 * [cardCornerRadius] corners, [cardPaddingLeft] px after the text, centred on the text's line as
 * [cardPaint] (the text's size and font) measures it.
 */
data class VenueCardParams(
    val cardBgColor: Int,
    val cardHeight: Float,
    val cardPaddingLeft: Float,
    val cardWidth: Float,
    val cardCornerRadius: Float,
    val cardPaint: Paint
)

/** [setMarkdownOrTextData] of [textData], then the mark of [venueCardParams] after the text. */
fun ZTextView?.setMarkdownOrTextData(textData: ZTextData?, isMarkdown: Boolean = false, venueCardParams: VenueCardParams?) {
    if (this == null) return
    setMarkdownOrTextData(data = textData, isMarkdown = isMarkdown)
    if (venueCardParams == null || visibility != View.VISIBLE || text.isNullOrEmpty()) return
    val builder = SpannableStringBuilder(text)
    val start = builder.length
    builder.append("\u200B")
    builder.setSpan(VenueCardSpan(venueCardParams), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

private class VenueCardSpan(private val params: VenueCardParams) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (params.cardPaddingLeft + params.cardWidth).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val metrics = params.cardPaint.fontMetrics
        val centre = y + (metrics.ascent + metrics.descent) / 2
        val left = x + params.cardPaddingLeft
        val rect = RectF(left, centre - params.cardHeight / 2, left + params.cardWidth, centre + params.cardHeight / 2)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = params.cardBgColor }
        canvas.drawRoundRect(rect, params.cardCornerRadius, params.cardCornerRadius, fill)
    }
}
