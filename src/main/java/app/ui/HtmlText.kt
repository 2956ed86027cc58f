package app.ui

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML text parsed into styled text; null text gives empty text. */
fun fromHtml(text: String?): Spanned = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The HTML text parsed into styled text. With [keepTrailingSpace] false, the blank lines the parser
 * adds after a closing block tag are dropped.
 */
fun parseHtml(text: String, keepTrailingSpace: Boolean): CharSequence {
    val parsed = fromHtml(text)
    return if (keepTrailingSpace) parsed else parsed.trimEnd()
}
