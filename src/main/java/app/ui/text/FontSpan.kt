package app.ui.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text in [typeface], [color] and [textSize] (px), whatever the surrounding text uses:
 * how icon-font glyphs sit inside ordinary text.
 */
class FontSpan(private val typeface: Typeface?, private val color: Int, private val textSize: Float) :
    MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        if (typeface != null) paint.typeface = typeface
        if (textSize > 0) paint.textSize = textSize
    }
}
