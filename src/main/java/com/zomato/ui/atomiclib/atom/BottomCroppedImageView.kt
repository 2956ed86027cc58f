/*
 * Image view that scales its drawable to cover the padded area and shows the bottom part, cropping
 * the top and the right. The scale type is fixed to MATRIX at construction so that the matrix
 * built in setFrame is what draws the image. That matrix is recomputed on every frame change from
 * the measured size, padding and intrinsic drawable size.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class BottomCroppedImageView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    ZRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    // Maps the bottom part of the drawable onto the available area
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Without a drawable there are no intrinsic sizes to map, so the frame is set unchanged.
        if (drawable == null) {
            return super.setFrame(l, t, r, b)
        }
        val matrix = imageMatrix
        val scale: Float
        val availableWidth = measuredWidth - paddingStart - paddingEnd
        val availableHeight = measuredHeight - paddingTop - paddingBottom

        val drawable = drawable
        val realWidth = drawable.intrinsicWidth
        val realHeight = drawable.intrinsicHeight

        // Cross-multiplied aspect comparison picks the larger of the height and width ratios, so
        // the image covers both directions; a relatively wider drawable is scaled by height.
        if (realWidth * availableHeight > realHeight * availableWidth) {
            scale = availableHeight.toFloat() / realHeight.toFloat()
        } else {
            scale = availableWidth.toFloat() / realWidth.toFloat()
        }

        // Source window is the area size in drawable pixels, anchored bottom-left: a 100x300
        // drawable in a 200x200 area gets scale 2 and src (0, 200, 100, 300), the bottom third.
        val src = RectF(0f, realHeight.toFloat() - availableHeight.toFloat() / scale, availableWidth.toFloat() / scale, realHeight.toFloat())
        val dst = RectF(0f, 0f, availableWidth.toFloat(), availableHeight.toFloat())
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
        imageMatrix = matrix
        return super.setFrame(l, t, r, b)
    }

}
