package text.span

import android.text.SpannableStringBuilder

/** One markup rule of MarkdownParser: rewrites its markup in the text into spans. */
interface SpanParser {
    fun parse(stringBuilder: SpannableStringBuilder): SpannableStringBuilder
}
