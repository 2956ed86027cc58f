package app.auth.social

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * One line of horizontal subtitles: the texts of [subtitles] in order, each after [prefix] except
 * the first, each drawn in its own colour when it has one. Empty texts are skipped.
 */
fun buildSubtitlesText(context: Context, subtitles: List<TextData>?, prefix: String = " "): CharSequence {
    val builder = SpannableStringBuilder()
    subtitles.orEmpty().filter { !it.text.isNullOrEmpty() }.forEach { textData ->
        if (builder.isNotEmpty()) builder.append(prefix)
        val start = builder.length
        builder.append(textData.text)
        getColorFromData(context, textData.color)?.let {
            builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
