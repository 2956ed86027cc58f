/*
 * Turns [text](url) tags into their visible text with a LinkClickSpan carrying the url. Unlike the
 * color and style parsers, it edits the builder it is given in place and returns that same object,
 * rescanning from the start after each replacement.
 */
package text.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.resources2.ResourceHelper
import java.util.regex.Pattern

class LinkTagParser : SpanParser {
    override fun parse(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        var matcher = linkPattern.matcher(stringBuilder)
        while (matcher.find()) {
            val url = matcher.group(4)
            var start: Int = -1
            var end: Int = -1
            try {
                start = matcher.start(2)
                end = matcher.end(2)
            } catch (e: IllegalStateException) {
                ResourceHelper.bridge?.logError(e)
            }

            if (start != -1 && end != -1) {
                val text = stringBuilder.subSequence(start, end)
                // For "Go [here](target)", the tag at 3..17 becomes "here" and the span covers
                // 3..7.
                stringBuilder.replace(matcher.start(), matcher.end(), text)
                stringBuilder.setSpan(LinkClickSpan(url), matcher.start(), matcher.start() + text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            matcher = linkPattern.matcher(stringBuilder)
        }

        return stringBuilder
    }

    companion object Defaults {
        val linkPattern: Pattern = Pattern.compile("(\\[)(.+?)(]\\()(.+?)(\\))")
    }
}
