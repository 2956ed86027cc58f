package com.zomato.ui.android.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The app's main action button; while loading it shows a spinner and takes no taps.
 */
open class ZUKButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button = Button(context).apply {
        // Only the label is the inner button's; the rest of the XML (id, visibility, margins) is this frame's.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { text = getText(0); recycle() }
    }
    private val loader = ProgressBar(context)

    init {
        button.id = View.NO_ID
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        loader.visibility = View.GONE
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLoading(loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
        button.isEnabled = !loading
    }

    fun isLoading(): Boolean = loader.visibility == View.VISIBLE

    override fun setOnClickListener(l: OnClickListener?) = button.setOnClickListener(l)

    override fun performClick(): Boolean = button.performClick()

    private var primaryText: String = ""
    private var subText: String = ""
    private var subtitleAllCaps = true

    /** The label's main line. */
    fun setButtonPrimaryText(text: String) {
        primaryText = text
        updateLabel()
    }

    /** A second line under the main one; a blank text shows the main line alone. */
    fun setButtonSubText(text: String) {
        subText = text
        updateLabel()
    }

    /** Whether the second line is shown in capitals (it is by default). */
    fun setSubtitleAllCaps(allCaps: Boolean) {
        subtitleAllCaps = allCaps
        updateLabel()
    }

    /** Fills the button with one of the colour codes [getButtonColorFromType] gives. */
    fun setButtonColor(colorCode: Int) {
        val color = when (colorCode) {
            COLOR_GREEN -> Color.rgb(38, 126, 62)
            COLOR_GREY -> Color.rgb(156, 156, 156)
            COLOR_BLACK -> Color.rgb(28, 28, 28)
            else -> Color.rgb(226, 55, 68)
        }
        button.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun updateLabel() {
        val second = if (subtitleAllCaps) subText.uppercase() else subText
        button.isAllCaps = false
        button.text = if (second.isBlank()) primaryText else primaryText + "\n" + second
    }

    companion object {
        const val COLOR_GREEN = 0
        const val COLOR_GREY = 1
        const val COLOR_RED = 2
        const val COLOR_BLACK = 3
        /** A colour type this button has no colour for. */
        const val COLOR_UNKNOWN = -2147483647

        /** The colour code for a colour type name ("red", "green", "grey", "black"). */
        @JvmStatic
        fun getButtonColorFromType(type: String?): Int = when (type?.lowercase()) {
            "green" -> COLOR_GREEN
            "grey", "gray" -> COLOR_GREY
            "red" -> COLOR_RED
            "black" -> COLOR_BLACK
            else -> COLOR_UNKNOWN
        }
    }
}
