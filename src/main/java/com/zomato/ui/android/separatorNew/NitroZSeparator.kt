package com.zomato.ui.android.separatorNew

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A thin horizontal divider line.
 */
open class NitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(Color.parseColor("#E8E8E8"))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = resources.displayMetrics.density.toInt().coerceAtLeast(1)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }

    /** The separator kind: 0 line, 4 dashed, 5 thick (kept for the renderer that sets it). */
    var separatorType: Int = 0
        private set

    fun setZSeparatorType(type: Int) {
        separatorType = type
        requestLayout()
    }

    fun setSeparatorColor(color: Int) {
        setBackgroundColor(color)
    }
}
