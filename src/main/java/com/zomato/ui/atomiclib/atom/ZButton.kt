package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getButtonDimensionForType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextSizeForButtonDimension
import com.zomato.ui.atomiclib.utils.setContinuousIconText

/**
 * The UI kit's button. Type: 0 solid (filled with the button color), 1 outline (stroke and text in
 * the button color), 2 text (text only). Dimension: 0 large, 1 medium, 2 small.
 * [setButtonData] binds a server ButtonData (text, type, size, color, enabled state); a null or
 * text-less data hides the button.
 */
open class ZButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2

        @JvmField val SUPPORTED_TYPES: List<String> = listOf("solid", "outline", "text")
        @JvmField val ICON_SUPPORTED_TYPES: List<String> = listOf("solid", "outline")
        @JvmField val SMALL_SIZE_TYPES: List<String?> = listOf("small", "tiny")
        @JvmField val MEDIUM_SIZE_TYPES: List<String?> = listOf("medium")
        @JvmField val LARGE_SIZE_TYPES: List<String?> = listOf("large")

        @JvmStatic
        fun getButtonTypes(): List<String> = SUPPORTED_TYPES

        /** "outline" and "text" map to their types; anything else is solid. */
        @JvmStatic
        fun typeFromName(type: String?): Int = when (type) {
            "outline" -> TYPE_OUTLINE
            "text" -> TYPE_TEXT
            else -> TYPE_SOLID
        }
    }

    var buttonType: Int = TYPE_SOLID
        @JvmName("assignButtonType") set(value) {
            field = value
            applyStyle()
        }
    var buttonDimension: Int = 1
        @JvmName("assignButtonDimension") set(value) {
            field = value
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeForButtonDimension(this, value))
        }
    var buttonColor: Int = 0xFFEF4F5F.toInt()
        private set

    init {
        isAllCaps = false
        applyStyle()
    }

    fun setButtonType(type: Int) {
        buttonType = type
    }

    fun setButtonDimension(dimension: Int) {
        buttonDimension = dimension
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
        applyStyle()
    }

    private fun applyStyle() {
        when (buttonType) {
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(buttonColor)
                strokeWidth = resources.displayMetrics.density.toInt().coerceAtLeast(1)
                setTextColor(buttonColor)
            }
            TYPE_TEXT -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
                setTextColor(buttonColor)
            }
            else -> {
                // A disabled solid button (e.g. a form's submit before its fields are filled) shows grey.
                backgroundTintList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                    intArrayOf(androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_500), buttonColor)
                )
                strokeWidth = 0
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Binds [data]: hidden when null or without text; otherwise its text, type, size and color
     * (server color first), disabled when the data says its action is disabled. [horizontalPadding]
     * is a dimension resource for the side paddings (0 keeps the current ones).
     */
    /** The button data last bound (its click action is what a tap on the button runs). */
    var currentData: ButtonData? = null
        private set

    @JvmOverloads
    fun setButtonData(data: ButtonData?, horizontalPadding: Int = 0) {
        currentData = data
        if (data == null || (data.text.isNullOrEmpty() && data.modifiedCharsequence.isNullOrEmpty())) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = data.modifiedCharsequence ?: data.text
        // A background colour fills a solid button and the colour is then its text's.
        val bgColor = context.getColorFromData(data.bgColor)
        val color = context.getColorFromData(data.color)
        (bgColor ?: color)?.let { buttonColor = it }
        buttonType = typeFromName(data.type)
        if (bgColor != null && color != null && buttonType == TYPE_SOLID) setTextColor(color)
        setButtonDimension(getButtonDimensionForType(data.size))
        isEnabled = data.isActionDisabled != ButtonData.BUTTON_ACTION_DISABLED
        if (horizontalPadding != 0) {
            val side = resources.getDimensionPixelOffset(horizontalPadding)
            setPaddingRelative(side, paddingTop, side, paddingBottom)
        }
    }

    /** Draws the text at [weight] (100..900) of the current typeface; before API 28, bold from 600 up. */
    fun setTextFontWeight(weight: Int) {
        typeface = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.graphics.Typeface.create(typeface, weight, false)
        } else {
            android.graphics.Typeface.create(typeface, if (weight >= 600) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }
    }

    /** Binds [data] as [setButtonData] does; with [applyTextSize] the text takes the [textSize] dimension resource. */
    fun setButtonData(data: ButtonData?, textSize: Int, applyTextSize: Boolean) {
        setButtonData(data)
        if (applyTextSize) setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    }

    /** Puts the glyph of icon code [icon] before [button]'s text, in its text colour and size; null changes nothing. */
    fun setPrefixIcon(button: ZButton = this, icon: String?) {
        if (icon.isNullOrEmpty()) return
        button.setContinuousIconText(button.text?.toString(), button.currentTextColor, null, icon, button.textSize)
    }

    /** Puts the glyph of icon code [icon] after [button]'s text, in its text colour and size; null changes nothing. */
    fun setSuffixIcon(button: ZButton = this, icon: String?) {
        if (icon.isNullOrEmpty()) return
        button.setContinuousIconText(button.text?.toString(), button.currentTextColor, icon, null, button.textSize)
    }

    /**
     * The button's label from a title and an optional second line [subtext]: markdown is parsed
     * when [isMarkdown] is 1; [suffix], when given, follows the title on its line.
     */
    fun formatText(text: String?, subtext: String?, isMarkdown: Int?, suffix: CharSequence?): CharSequence {
        fun style(value: String): CharSequence =
            if (isMarkdown == 1) com.zomato.ui.atomiclib.utils.parseMarkdownText(context, value) else value
        val out = android.text.SpannableStringBuilder()
        if (!text.isNullOrEmpty()) out.append(style(text))
        if (!suffix.isNullOrEmpty()) out.append(suffix)
        if (!subtext.isNullOrEmpty()) {
            if (out.isNotEmpty()) out.append("\n")
            out.append(style(subtext))
        }
        return out
    }
}
