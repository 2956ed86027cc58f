/*
 * Turns <name|text> tags into their text set in bold, working on a copy of the input. The part
 * before the bar does not pick the style, because every match gets the same bold StyleSpan. After
 * each replacement the matcher is rebuilt, so scanning restarts on the edited text.
 */
package text.span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.resources2.ResourceHelper
import java.util.regex.Pattern

class StyleTagParser : SpanParser {
    override fun parse(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val builder = SpannableStringBuilder(stringBuilder)
        var matcher = stylePattern.matcher(builder)
        while (matcher.find()) {
            matcher.group(2)
            var start: Int = -1
            var end: Int = -1
            try {
                start = matcher.start(4)
                end = matcher.end(4)
            } catch (e: IllegalStateException) {
                ResourceHelper.bridge?.logError(e)
            }

            if (start != -1 && end != -1) {
                val text = builder.subSequence(start, end)
                builder.replace(matcher.start(), matcher.end(), text)
                // For "a <b|bold> c", the tag at 2..10 becomes "bold" and the span covers 2..6.
                builder.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.start() + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            matcher = stylePattern.matcher(builder)
        }

        return builder
    }


    companion object Defaults {
        val stylePattern: Pattern = Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
        val hyphenRegex = "-".toRegex()
    }
}
