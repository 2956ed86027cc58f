package com.zomato.ui.android.nitro.tablecell

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The list row view that shows a [ZListItemData].
 */
open class ZListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Size of the row's image. ZListItemData.setImageSize picks the dimensions by position:
     * SMALL 20dp square, MEDIUM button height, LARGE add-button width, WIDE icon width by 24dp,
     * PAYMENT the payment logo (fitted), EXTRA_LARGE the large square.
     */
    enum class ImageSize {
        SMALL, MEDIUM, LARGE, WIDE, PAYMENT, EXTRA_LARGE
    }

    /** The row's parts, built on first use: title and description on the left, the right icon, and a bottom separator. */
    private val titleView: android.widget.TextView by lazy { android.widget.TextView(context) }
    private val descriptionView: android.widget.TextView by lazy { android.widget.TextView(context).apply { visibility = GONE } }
    private val rightIconView: android.widget.TextView by lazy { android.widget.TextView(context).apply { visibility = GONE } }
    private val separatorView: android.view.View by lazy {
        android.view.View(context).apply {
            visibility = GONE
            setBackgroundColor(android.graphics.Color.LTGRAY)
        }
    }
    private var partsAdded = false

    private fun ensureParts() {
        if (partsAdded) return
        partsAdded = true
        val texts = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(titleView)
            addView(descriptionView)
        }
        val row = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.HORIZONTAL
            addView(texts, android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightIconView)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(separatorView, LayoutParams(LayoutParams.MATCH_PARENT, 1, android.view.Gravity.BOTTOM))
    }

    fun setTitleText(text: String?) {
        ensureParts()
        titleView.text = text
    }

    /** The line under the title; hidden while empty. */
    fun setDescriptionText(text: String?) {
        ensureParts()
        descriptionView.text = text
        descriptionView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setDescriptionColor(color: Int) {
        ensureParts()
        descriptionView.setTextColor(color)
    }

    fun setShowRightArrow(show: Boolean) {
        ensureParts()
        rightIconView.visibility = if (show) VISIBLE else GONE
    }

    /** The right icon's glyph (an icon-font string). */
    fun setRightIconFontSource(glyph: String?) {
        ensureParts()
        rightIconView.text = glyph
    }

    fun setShowBottomSeparator(show: Boolean) {
        ensureParts()
        separatorView.visibility = if (show) VISIBLE else GONE
    }

    init {
        // A row written in a layout takes its title from the layout's android:text.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            a.getString(0)?.let { setTitleText(it) }
            a.recycle()
        }
    }

    companion object {
        /** Clicks on the row's right icon go to [listener]. */
        @JvmStatic
        fun setRightIconClickListener(item: ZListItem, listener: OnClickListener?) {
            item.ensureParts()
            item.rightIconView.setOnClickListener(listener)
        }
    }
}
