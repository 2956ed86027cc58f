/*
 * FrameLayout that forces an equal width and height, taken from the incoming measure specs or,
 * when both specs give zero, from its own measured content.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

class SquareFrameLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Aim for square
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Both sizes are zero, so the children are measured as usual first; measuring 120 wide by
        // 80 high then gives 80 by 80.
        if (widthSize == 0 && heightSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Get the desired size
            val minSize = min(measuredWidth, measuredHeight)

            setMeasuredDimension(minSize, minSize)
        } else {
            // Width 300 and height 200 give an exact 200 spec on both axes, while width 300 and
            // height 0 give an exact 300 spec on both.
            val sizeMatchedSpec = if (widthSize != 0 && heightSize != 0) {
                MeasureSpec.makeMeasureSpec(min(widthSize, heightSize), MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(max(widthSize, heightSize), MeasureSpec.EXACTLY)
            }


            // Square based on the smaller of both sizes, or on the only non-zero one
            super.onMeasure(sizeMatchedSpec, sizeMatchedSpec)
        }
    }
}
