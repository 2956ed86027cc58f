/*
 * Restricts text typed or pasted into a field to letters and space characters as an Android
 * InputFilter. A first pass walks the inserted range code point by code point and, if every one
 * passes, returns null so the insertion is kept unchanged; otherwise a second pass rebuilds the
 * range without the rejected characters.
 */
package app.profile.input

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

/**
 * Input filter that keeps only letters and space characters.
 */
class LetterSpaceFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var valid = true
        var i = 0
        // Deletions arrive with start equal to end, so this loop is skipped and null lets them
        // through.
        while (i < end - start) {
            val cp = Character.codePointAt(source ?: "", start + i)
            if (!Character.isLetter(cp) && !Character.isSpaceChar(cp)) {
                valid = false
                break
            }
            i += Character.charCount(cp)
        }
        if (valid) return null // accept the full insertion as-is

        // Filter out any invalid characters
        val sb = StringBuilder()
        // Example: pasting "ab1 c" fails the first pass at '1', and this pass returns "ab c".
        for (j in start until end) {
            val ch = source?.get(j) ?: continue
            if (Character.isLetter(ch) || Character.isSpaceChar(ch)) {
                sb.append(ch)
            }
        }
        return if (sb === source)
            null
        else
            if (source is Spanned) SpannableString(sb) else sb.toString()
    }

}
