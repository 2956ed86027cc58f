/*
 * The outline provider reads cornerRadius whenever the outline is rebuilt, so setCornerRadius only
 * stores the radius, switches clipping and asks for a new outline. setAspectRatio stores the ratio
 * and requests layout, and onMeasure then replaces the measured height.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView with rounded corners (clipped through its outline) and an optional aspect ratio
 * (height = width / aspectRatio when the width is known).
 */
open class ZRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        private set

    var aspectRatio: Float = 0f
        private set

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        // A radius of 0 or less turns clipping off, so the image draws unclipped.
        clipToOutline = radius > 0
        invalidateOutline()
    }

    fun setCornerRadius(radius: Int) = setCornerRadius(radius.toFloat())

    fun setAspectRatio(ratio: Float) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A ratio of 0 (the default) or a zero width keeps the parent's measure. For example,
        // width 300 with ratio 1.5 gives height 200.
        if (aspectRatio > 0 && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
        }
    }
}
