package app.lib.ui.input.filters

import android.text.InputFilter
import android.text.Spanned

/** Lets only letters, spaces, dots, apostrophes and hyphens into a name field. */
class NameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetter(c) || c == ' ' || c == '.' || c == '\'' || c == '-') kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
