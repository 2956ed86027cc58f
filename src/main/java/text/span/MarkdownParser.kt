/*
 * Converts server markup to spans in a fixed order: the regex rules for double asterisks and
 * double tildes first, then the tag parsers (the link parser only for clickable text), and the
 * underline handler last, only when a context is given and the text holds "<u>". The
 * dashed-underline config is one shared static field; parseWithVersion swaps the caller's config
 * in for a single parse and then restores the earlier value.
 */
package text.span

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import base.kit.atomic.core.helpers.DashedUnderlineConfig
import java.util.regex.Pattern

/**
 * Turns the server's light markup into spans: **bold**, ~~strike~~, <x|bold>, {color|text},
 * [text](link) (links only when clickable) and <u>underlined</u>.
 */
object MarkdownParser {

    /**
     * The lazy .+? keeps "**a** and **b**" as two bold runs rather than one; "****" never matches,
     * since at least one inner character is required.
     */
    private val boldPattern: Pattern = Pattern.compile("\\*\\*(.+?)\\*\\*")
    private val strikePattern: Pattern = Pattern.compile("~~(.+?)~~")

    /** Set before a parse; read by the underline handler of that parse. */
    @JvmStatic
    var dashedUnderlineConfig: DashedUnderlineConfig? = null
        private set

    @JvmStatic
    fun setDashedUnderlineConfig(config: DashedUnderlineConfig?) {
        dashedUnderlineConfig = config
    }

    @JvmStatic
    @JvmOverloads
    fun parse(text: String?, isClickable: Boolean, context: Context? = null): CharSequence {
        if (text.isNullOrEmpty()) return ""
        var ssb = SpannableStringBuilder(text)
        ssb = applyPattern(ssb, boldPattern) { StyleSpan(Typeface.BOLD) }
        ssb = applyPattern(ssb, strikePattern) { StrikethroughSpan() }
        val parsers = mutableListOf<SpanParser>(StyleTagParser(), ColorTagParser())
        if (isClickable) parsers.add(LinkTagParser())
        parsers.forEach { ssb = it.parse(ssb) }
        if (context != null && ssb.contains("<u>")) ssb = applyHandler(ssb, UnderlineParser())
        return ssb
    }

    @JvmStatic
    fun parseWithContext(text: String?, isClickable: Boolean, context: Context): CharSequence = parse(text, isClickable, context)

    /** Parses as [parse] does, the whole text in [style]'s colour (version 1 and others alike). */
    @JvmStatic
    fun parse(text: String?, isClickable: Boolean, context: Context, version: Int?, style: text.style.MarkdownStyle): CharSequence =
        SpannableStringBuilder(parse(text, isClickable, context)).apply {
            setSpan(android.text.style.ForegroundColorSpan(style.textColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** Version 1 and unknown versions parse alike; the config applies to this parse only. */
    @JvmStatic
    fun parseWithVersion(text: String?, isClickable: Boolean, context: Context, version: Int?, config: DashedUnderlineConfig?): CharSequence {
        // The previous config is saved so the finally block can restore it even if parse throws.
        val previous = dashedUnderlineConfig
        setDashedUnderlineConfig(config)
        try {
            return parse(text, isClickable, context)
        } finally {
            setDashedUnderlineConfig(previous)
        }
    }

    /**
     * Each match is replaced by its inner group and that range is spanned. For "a **bc** d", the
     * match 2..8 becomes "a bc d" with bold on 2..4. The matcher is rebuilt after each edit
     * because the text has shrunk.
     */
    private fun applyPattern(ssb: SpannableStringBuilder, pattern: Pattern, span: () -> Any): SpannableStringBuilder {
        var matcher = pattern.matcher(ssb)
        while (matcher.find()) {
            val inner = ssb.subSequence(matcher.start(1), matcher.end(1))
            val start = matcher.start()
            ssb.replace(start, matcher.end(), inner)
            ssb.setSpan(span(), start, start + inner.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            matcher = pattern.matcher(ssb)
        }
        return ssb
    }

    /**
     * The closing tag comes from the opening one ("<u>" gives "</u>"). The closing tag is deleted
     * first so start stays valid. Removing the opening tag then shifts the inner text left by its
     * length: "x<u>ab</u>" becomes "xab", spanned 1..3. An opening tag with no closing tag ends
     * the loop and stays in the text.
     */
    private fun applyHandler(ssb: SpannableStringBuilder, handler: SpanHandler): SpannableStringBuilder {
        val open = handler.tag()
        val close = open.replaceFirst("<", "</")
        var result = ssb
        while (true) {
            val start = result.indexOf(open)
            if (start < 0) break
            val end = result.indexOf(close, start + open.length)
            if (end < 0) break
            result.delete(end, end + close.length)
            result.delete(start, start + open.length)
            result = handler.applySpan(result, start, end - open.length)
        }
        return result
    }
}
