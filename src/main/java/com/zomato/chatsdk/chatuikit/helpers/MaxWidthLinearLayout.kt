/*
 * Lays out children like a LinearLayout but caps the width the parent offers at getMaxBubbleWidth,
 * keeping the parent's measure mode.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MaxWidthLinearLayout @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Caps width at three quarters of what getScreenWidth returns for the context, e.g. 1080 gives 810.
     */
    fun getMaxBubbleWidth(): Int = (q8.b0.a.getScreenWidth(ctx) * 0.75f).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = getMaxBubbleWidth()
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        // Only the size is replaced, so a spec of 1000 with a cap of 810 becomes 810 in the same
        // mode; a spec at or below the cap passes through unchanged.
        if (specSize > maxWidth) {
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
