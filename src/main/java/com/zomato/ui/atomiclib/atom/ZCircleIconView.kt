package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * An icon-font glyph inside a circle whose outline takes the icon's colour.
 */
class ZCircleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZIconFontTextView(context, attrs, defStyleAttr) {

    /** Shows [data]'s glyph with [paddingDp] around it; null data clears the view. */
    fun setCircularIconData(data: CircularIconData?, paddingDp: Int) {
        text = data?.code
        val color = context.getColorFromData(data?.color) ?: currentTextColor
        setTextColor(color)
        gravity = Gravity.CENTER
        val padding = (paddingDp * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        background = if (data == null) null else GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(data.explicitStrokeWidth ?: 0, color)
        }
    }
}
