/*
 * A ZTextView that shortens long text to a prefix, then the delimiter, then tail text, and makes
 * the tail bold and attaches TailClickSpan to it. There are three ways in. truncateAndSetText cuts
 * by character count. truncateToLines cuts by measured line count against the screen width.
 * bindTextData styles TextData and can append a suffix button span. Each one starts with
 * ensureSuffixTexts, which refuses null or empty text and refills a blank delimiter or tail from
 * string resources. Attributes read in init override the defaults for tail text, delimiter, tail
 * colour, truncateLength and truncate.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.applyTextStyling
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.getTruncatedText
import com.zomato.ui.atomiclib.utils.splitTextIntoLines
import app.ui.atoms.views.spans.SuffixButtonSpan
import app.ui.atoms.views.helpers.TailClickSpan
import app.ui.styling.spans.applyColor
import app.ui.styling.spans.applyFont

class ZTruncatedTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val DEFAULT_FLAGS = 0
        @JvmStatic
        fun applyTruncatedText(
          truncatedTextView: ZTruncatedTextView,
          sequence: CharSequence,
          isTruncated: Boolean,
          state: Int
        ) {
            truncatedTextView.truncateAndSetText(sequence)
        }
    }

    /**
     * These are extra characters reserved beyond the delimiter and tail when truncateToLines and
     * bindTextData compute how much text to keep.
     */
    var bufferSuffixChars = 5
    /**
     * The number of leading characters kept by truncateAndSetText.
     */
    var truncateLength = 80
    var truncate = true
    var tailText = context.getString(R.string.expandable_tail_text)
    var delimiter = context.getString(R.string.expandable_text_delimiter)
    var tailColor = 0
    var tailClickListener: OnClickListener? = null
    var showFullTextOnClick = true

    init {
        context?.apply {
            theme?.apply {
                obtainStyledAttributes(attrs, R.styleable.ZTruncatedTextView, defStyleAttr, defStyleRes)?.apply {
                    tailText = getString(R.styleable.ZTruncatedTextView_tailText) ?: tailText
                    delimiter = getString(R.styleable.ZTruncatedTextView_delimiter) ?: delimiter
                    // With no tailColor attribute, this falls back to the text colour in effect at
                    // construction.
                    tailColor = getColor(R.styleable.ZTruncatedTextView_tailColor, currentTextColor)
                    truncateLength =
                        getInt(R.styleable.ZTruncatedTextView_truncateLength, truncateLength)
                    truncate = getBoolean(R.styleable.ZTruncatedTextView_truncate, truncate)
                    recycle()
                }
            }
        }
    }

    /**
     * A false result makes callers return without touching the current text. The resource refill
     * keeps the length arithmetic and the appended suffix non-empty even if a caller blanked them.
     */
    fun ensureSuffixTexts(text: CharSequence?): Boolean {
        if (!text.isNullOrEmpty()) {
            if (delimiter.isNullOrEmpty()) {
                delimiter = context.getString(R.string.expandable_text_delimiter)
            }
            if (tailText.isNullOrEmpty()) {
                tailText = context.getString(R.string.expandable_tail_text)
            }
        } else {
            return false
        }
        return true
    }

    fun truncateAndSetText(text: CharSequence) {
        if (!ensureSuffixTexts(text)) return

        // Truncation happens only when it actually shortens the text. For example, with
        // truncateLength 80, a 3-char delimiter and a 9-char tail, only text over 92 chars is cut,
        // to exactly 92. When truncate is false, the full text is always shown.
        if (text.length > truncateLength + delimiter.length + tailText.length && truncate) {
            setTruncatedText(text, 0, truncateLength)
        } else {
            setText(text)
        }
    }

    fun truncateToLines(text: CharSequence, lines: Int, paddingsWidth: Float) {
        if (!ensureSuffixTexts(text)) return

        // The width comes from the whole screen minus the caller's paddings, not from the view's
        // measured width, and is floored to whole pixels.
        val maxWidth = Math.floor((getScreenWidth(context) - paddingsWidth).toDouble()).toFloat() // in px

        val textLines = splitTextIntoLines(text.toString(), maxWidth, paint)
        val numberOfLines = textLines.size

        val maximumLines = Math.min(lines, numberOfLines)
        var limitIndex = 0
        // Sums the characters in the first min(lines, line count) measured lines. This is the
        // budget before room is made for the suffix.
        for (i in 0 until maximumLines) {
            limitIndex += textLines[i].length
        }
        // Example: three 40-char lines give 120. With a 3-char delimiter, a 9-char tail and 5
        // buffer chars, 103 are kept. If the budget is smaller than the suffix room, it is kept
        // unchanged rather than going negative.
        limitIndex = when {
            limitIndex >= delimiter.length + tailText.length + bufferSuffixChars -> limitIndex - (delimiter.length + tailText.length + bufferSuffixChars)
            else -> limitIndex
        }

        when {
            // Only text that wraps past the allowed lines is cut; anything that fits is set
            // unchanged.
            numberOfLines > lines -> {
                setTruncatedText(text, 0, limitIndex)
            }
            else -> {
                setText(text)
            }
        }
    }

    fun setTruncatedText(text: CharSequence, start: Int, end: Int) {
        // LinkMovementMethod is what dispatches taps to clickable spans in a TextView, so the tail
        // can react to touches.
        movementMethod = LinkMovementMethod.getInstance()
        // end must not exceed the text length or subSequence throws. Both callers pass 0 as start.
        val spannable = SpannableString(TextUtils.concat(
          text.subSequence(start, end), delimiter, tailText
        ))
        // The span covers exactly the last tailText.length characters and receives the full
        // original text along with this view.
        spannable.setSpan(TailClickSpan(this, text),
          spannable.length - tailText.length,
          spannable.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(StyleSpan(Typeface.BOLD),
          spannable.length - tailText.length,
          spannable.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
    }

    fun bindTextData(textData: TextData?, shouldShowSuffixButton: Boolean, actionItemDataClickListener: ((ActionItemData) -> Unit)?, paddingWidth: Float) {
        textData ?: return
        if (!ensureSuffixTexts(textData.text)) return

        var resultText = textData.text
        var isText = false

        // The suffix button path runs only when requested, when text exists and when the button
        // has a non-empty label. Otherwise the text is styled as is.
        if (shouldShowSuffixButton && resultText != null) {
            val suffixText = textData.suffixButton?.text
            if (!suffixText.isNullOrEmpty()) {
                // The text is shortened to fit maxLines at the font's text size, reserving room
                // for the tail, delimiter and buffer. A missing font uses type 21, whose last
                // digit selects sushi_textsize_100. The delimiter then separates the text from the
                // button.
                resultText = "${context.getTruncatedText(
                    resultText ?: "",
                    paddingWidth,
                    maxLines,
                    context.resources.getDimensionPixelSize(getTextSizeDimenRes(textData.font?.getTextViewType() ?: 21)),
                    tailText.length + delimiter.length + bufferSuffixChars
                )}$delimiter"
                isText = true
            }
        }

        // This falls back from the shortened text to the raw text and then to an empty string, so
        // styling always gets a non-null input.
        val textBuilder = SpannableStringBuilder(applyTextStyling(context, resultText ?: textData.text ?: ""))
        textBuilder.applyFont(context, textData.font)
        textBuilder.applyColor(context, textData.color)

        when {
            isText -> {
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight keeps a tap on the button from painting a selection box.
                highlightColor = Color.TRANSPARENT
                val suffixButton = textData.suffixButton
                val buttonBuilder = SpannableStringBuilder(suffixButton?.text ?: "")
                // Without a listener, the button label is still shown and styled but gets no click
                // span.
                if (actionItemDataClickListener != null) {
                    buttonBuilder.setSpan(SuffixButtonSpan(actionItemDataClickListener, buttonBuilder, suffixButton, true),
                      0,
                      buttonBuilder.length,
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                buttonBuilder.applyFont(context, suffixButton?.font)
                buttonBuilder.applyColor(context, suffixButton?.color)
                // TextUtils.concat keeps the spans of both builders, so the body and the button
                // keep their own font and colour.
                text = TextUtils.concat(textBuilder, buttonBuilder)
            }
            else -> {
                text = textBuilder
            }
        }
    }
}
