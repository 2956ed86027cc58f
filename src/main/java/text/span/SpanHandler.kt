package text.span

import android.text.SpannableStringBuilder

/** A paired tag such as <u>...</u>: MarkdownParser strips the tags and calls applySpan on the inner range. */
interface SpanHandler {
    fun tag(): String
    fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder
}
