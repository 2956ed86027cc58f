package app.alert.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.ui.text.FontSpan

/**
 * Puts icon-font glyphs into a text: each "$" of the text, in order, is replaced by the next icon
 * code, coloured with the matching color (or [defaultColor]), sized to [textSize] pixels, drawn in
 * [typeface] (the icon font) when one is given and in bold when [isBold] is set.
 */
object SpannableIconBuilder {

    @JvmStatic
    fun build(
        context: Context,
        text: CharSequence,
        iconCodes: Array<String>,
        iconColors: IntArray?,
        typeface: Typeface?,
        isBold: Boolean,
        textSize: Float,
        defaultColor: Int
    ): CharSequence {
        val out = SpannableStringBuilder(text)
        var index = 0
        var search = 0
        while (index < iconCodes.size) {
            val at = out.indexOf("$", search)
            if (at < 0) break
            val code = iconCodes[index]
            out.replace(at, at + 1, code)
            val end = at + code.length
            val color = iconColors?.getOrNull(index) ?: defaultColor
            out.setSpan(ForegroundColorSpan(color), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (textSize > 0) out.setSpan(AbsoluteSizeSpan(textSize.toInt()), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (typeface != null) out.setSpan(FontSpan(typeface, color, textSize), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) out.setSpan(StyleSpan(Typeface.BOLD), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            search = end
            index++
        }
        return out
    }
}
