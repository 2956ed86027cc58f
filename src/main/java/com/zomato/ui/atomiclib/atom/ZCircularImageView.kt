package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/**
 * A ZRoundedImageView clipped to a circle (or to its rounded corners when it is not square):
 * the corner radius follows half of the smaller side.
 */
open class ZCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRoundedImageView(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setCornerRadius(minOf(w, h) / 2f)
    }
}
