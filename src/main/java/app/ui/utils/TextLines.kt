package app.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * The most lines any of [texts] takes in [typeface] at [textSize] pixels when laid out in [width]
 * pixels less [occupiedWidth] (what stands beside the text); at most [maxLines] unless that is
 * Int.MIN_VALUE (no cap). No texts give 0.
 */
fun Context.getMaxLinesForWidth(
    texts: List<String>,
    maxLines: Int,
    occupiedWidth: Float,
    typeface: Typeface,
    textSize: Float,
    width: Float
): Int {
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        this.textSize = textSize
    }
    val available = (width - occupiedWidth).toInt().coerceAtLeast(1)
    val lines = texts.maxOfOrNull { text ->
        StaticLayout.Builder.obtain(text, 0, text.length, paint, available)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
            .lineCount
    } ?: 0
    return if (maxLines == Int.MIN_VALUE) lines else minOf(lines, maxLines)
}

/**
 * The most lines any of [texts] takes in a card [widthFraction] of the screen wide, less
 * [occupiedWidth] pixels beside the text.
 */
fun Context.getMaxLineCount(
    texts: List<String>,
    widthFraction: Float,
    occupiedWidth: Float,
    typeface: Typeface,
    textSize: Float
): Int = getMaxLinesForWidth(
    texts,
    Int.MIN_VALUE,
    occupiedWidth,
    typeface,
    textSize,
    resources.displayMetrics.widthPixels * widthFraction
)

/**
 * The most lines any of [texts] takes in a card [widthFraction] of the screen wide, less
 * [occupiedWidth] pixels beside the text (the menu's hero rail measures its dish names so).
 */
fun getMaxTextLines(
    context: Context,
    texts: List<String>,
    widthFraction: Float,
    occupiedWidth: Float,
    typeface: Typeface,
    textSize: Float
): Int = context.getMaxLineCount(texts, widthFraction, occupiedWidth, typeface, textSize)
