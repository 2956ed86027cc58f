package com.zomato.ui.android.buttons

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** A text-only button drawn as a link: its text is underlined and takes the link colour. */
open class ZLinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }

    /** Shows [linkText] underlined; null shows nothing. */
    fun setLinkText(linkText: CharSequence?) {
        val value = linkText ?: ""
        text = SpannableString(value).apply {
            setSpan(UnderlineSpan(), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setLinkColor(color: Int) {
        setTextColor(color)
    }

    /** The underline is drawn in the text's colour, so this sets both. */
    fun setLinkUnderlineColor(color: Int) {
        setTextColor(color)
    }
}
