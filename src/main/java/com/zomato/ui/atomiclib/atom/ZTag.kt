package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * A small rounded pill with text: the tag's text on its fill color (server colors first, then
 * the fallbacks the caller gives).
 */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val pill = GradientDrawable().apply { cornerRadius = 8f * resources.displayMetrics.density }

    private val defaultTextColors = textColors

    init {
        background = pill
    }

    fun setTagText(text: CharSequence?) {
        this.text = text
    }

    fun setTagColor(color: Int) {
        pill.setColor(color)
        background = pill
    }

    fun setTagTextColor(color: Int) {
        setTextColor(color)
    }

    /** Shows the tag; a null tag hides the view. [tagType] is kept for the tag's style. */
    @JvmOverloads
    fun setTagData(tagData: TagData?, tagType: Int = 0) {
        setZTagData(ZTagData(tagData, textType = tagType))
    }

    fun setZTagData(data: ZTagData?) {
        val tag = data?.tagData
        text = tag?.tagText?.text ?: ""
        val fill = context.getColorFromData(tag?.tagColorData)
            ?: data?.bgColorRes?.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
        setTagColor(fill ?: Color.TRANSPARENT)
        val textColor = context.getColorFromData(tag?.tagText?.color)
            ?: data?.textColorRes?.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
        textColor?.let { setTextColor(it) } ?: setTextColor(defaultTextColors)
    }

    /** Like [setZTagData], and the tag shows only when it has text. */
    fun setZTagDataWithVisibility(tagData: ZTagData?) {
        setZTagData(tagData)
        visibility = if (tagData?.tagData?.tagText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Size class of the tag's text (the last digit of a ZTextView type; 0 keeps the current size). */
    var tagSize: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                setTextSize(
                    android.util.TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(ZTextView.getTextSizeDimenRes(value))
                )
            }
        }
    /**
     * Shows the tag with fallback colours (resource ids) for when the tag names none: fill
     * [defaultBgColorRes], text [defaultTextColorRes]. [defaultBorderColorRes] is not drawn.
     */
    fun setTagData(tagData: TagData?, defaultBgColorRes: Int, defaultTextColorRes: Int, defaultBorderColorRes: Int = 0) {
        setZTagData(ZTagData(tagData, textColorRes = defaultTextColorRes, bgColorRes = defaultBgColorRes))
    }
}
