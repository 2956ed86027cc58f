package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji from typed or pasted text (characters of the surrogate-pair, symbol and dingbat
 * ranges that emoji use); other text passes unchanged.
 */
class EmojiFilter private constructor() : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var dropped = false
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val count = Character.charCount(codePoint)
            if (isEmoji(codePoint)) {
                dropped = true
            } else {
                kept.append(source, i, i + count)
            }
            i += count
        }
        return if (dropped) kept else null
    }

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint >= 0x1F000 ||
            codePoint in 0x2600..0x27BF ||
            codePoint in 0xFE00..0xFE0F ||
            codePoint == 0x200D

    companion object {
        @JvmField
        val INSTANCE = EmojiFilter()
    }
}
