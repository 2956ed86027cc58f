package common.base.helpers.utils

import android.widget.TextView
import shared.lib.analytics.tracking.ListUtils

/**
 * The glyph of an icon-font code: a hex code point such as "e900" becomes that character; any
 * other text is returned as it is.
 */
fun String.iconFontFor(): String {
    val code = removePrefix("0x").removePrefix("\\u")
    return if (code.length in 2..6 && code.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
        String(Character.toChars(code.toInt(16)))
    } else this
}

/** Shows the text, or the default when it is null or empty (hidden when both are). */
fun TextView.setTextWithDefault(text: CharSequence?, default: CharSequence? = null) {
    val shown = if (text.isNullOrEmpty()) default else text
    setText(shown)
    visibility = if (shown.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}

/** Tracks a payment-kit event (kept with the screen events). */
fun trackEvent(
    eventName: String,
    var1: String? = null,
    var2: String? = null,
    var3: String? = null,
    var4: String? = null,
    source: String? = null
) {
    ListUtils.trackEvent(eventName, var1, var2, var3, var4 ?: source)
}
