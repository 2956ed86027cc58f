/*
 * Turns {colorName|text} tags into plain text colored by a ForegroundColorSpan, working on a copy
 * so the caller's builder is left unchanged. After each replacement the matcher is rebuilt, so
 * scanning restarts from the beginning of the edited text until no tag remains.
 */
package text.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.resources2.ResourceHelper
import com.zomato.ui.atomiclib.utils.getColorFromName
import java.util.regex.Pattern

class ColorTagParser : SpanParser {
    override fun parse(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val builder = SpannableStringBuilder(stringBuilder)
        var matcher = colorPattern.matcher(builder)
        while (matcher.find()) {
            val colorName = matcher.group(2)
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
                // For "Hi {red|there}", the tag at 3..14 becomes "there" and the span covers 3..8,
                // since matcher.start() still holds the old match start.
                builder.replace(matcher.start(), matcher.end(), text)
                builder.setSpan(ForegroundColorSpan(getColorFromName(colorName)), matcher.start(), matcher.start() + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            matcher = colorPattern.matcher(builder)
        }

        return builder
    }

    companion object Defaults {
        val colorPattern: Pattern = Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})")
    }
}
