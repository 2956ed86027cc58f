package app.ui.util2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import app.resources3.PrefsHelper

object SpanFactory {
    /** Whether CleverTap profile tracking is switched on (server flag, off by default). */
    @JvmStatic
    fun isCleverTapEnabled(): Boolean = PrefsHelper.getBoolean("clevertap_enabled", false)

    /**
     * Whether a signed-in-only action (such as marking a dish as favourite) may run: true only
     * with a stored access token and a non-zero user id, as app.auth.token.isUserLoggedIn reads them.
     */
    @JvmStatic
    fun isActionAllowed(): Boolean =
        PrefsHelper.getString("access_token", "").isNotEmpty() && PrefsHelper.getInt("uid", 0) != 0

    /**
     * A colour string ("#RRGGBB" / "#AARRGGBB", the # may be left out) as a colour value; no or an
     * unreadable string gives 0 (no colour), which callers replace by their default.
     */
    @JvmStatic
    fun parseColor(color: String?): Int {
        val c = color?.trim()
        if (c.isNullOrEmpty()) return 0
        return try {
            android.graphics.Color.parseColor(if (c.startsWith("#")) c else "#$c")
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /** As [parseColor], with [default] where the string gives no colour. */
    @JvmStatic
    fun parseColorOrDefault(color: String?, default: Int): Int = parseColor(color).takeIf { it != 0 } ?: default

    /** A span that draws its text in [color], not underlined, and runs [listener] when tapped. */
    @JvmStatic
    fun createClickableSpan(color: Int, listener: View.OnClickListener): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = listener.onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /** [text] followed by [clickableText], which carries [clickSpan] and, when given, [style]. */
    @JvmStatic
    fun appendClickableText(text: CharSequence, clickableText: String, style: CharacterStyle?, clickSpan: ClickableSpan): CharSequence {
        val out = SpannableStringBuilder(text)
        val start = out.length
        out.append(clickableText)
        out.setSpan(clickSpan, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style?.let { out.setSpan(it, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return out
    }
}
