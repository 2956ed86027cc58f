package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a review's text within its limits: an edit that would give the text more lines or more
 * characters than [limits] allow is refused (the text stays as it was).
 */
class ReviewTextInputFilter(private val limits: TextInputLimits) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val lines = result.count { it == '\n' } + 1
        if (lines > limits.maxAllowedLines || result.length > limits.maxAllowedLength) {
            return ""
        }
        return null
    }
}
