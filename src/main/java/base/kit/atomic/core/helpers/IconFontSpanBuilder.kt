/*
 * Turns a template into styled text. Each '$' placeholder, taken in order, becomes the next
 * icon-font glyph string with an absolute size span. A color span is added when a color exists at
 * that icon's index.
 */
package base.kit.atomic.core.helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * Replaces each '$' of a template with the next icon-font glyph, sized [iconSize] px, optionally
 * colored by [colors] (one per icon).
 */
object IconFontSpanBuilder {

    @JvmStatic
    fun buildText(
        context: Context,
        template: CharSequence,
        icons: Array<String>,
        colors: IntArray?,
        alphas: FloatArray?,
        iconOnly: Boolean,
        iconSize: Float,
        leftIcon: Int
    ): CharSequence {
        val ssb = SpannableStringBuilder(template)
        var iconIndex = 0
        var i = 0
        // The loop stops at the text's end or once every icon is used. Extra '$' signs stay
        // literal and extra icons are dropped.
        while (i < ssb.length && iconIndex < icons.size) {
            if (ssb[i] == '$') {
                val icon = icons[iconIndex]
                // Replacing one character with the glyph shifts everything after it. For template
                // "a$b$" with icons ["x","yz"], the first '$' at 1 becomes "x". The second '$' is
                // then at 3, and "yz" spans 3 to 5.
                ssb.replace(i, i + 1, icon)
                ssb.setSpan(AbsoluteSizeSpan(iconSize.toInt()), i, i + icon.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                colors?.getOrNull(iconIndex)?.let {
                    ssb.setSpan(ForegroundColorSpan(it), i, i + icon.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Jumping past the inserted glyph keeps a '$' inside an icon string from being
                // replaced too.
                i += icon.length
                iconIndex++
            } else {
                i++
            }
        }
        return ssb
    }
}
