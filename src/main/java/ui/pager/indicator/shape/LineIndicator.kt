/*
 * Draws each item as a flat bar of fixed height and indicatorSize width. draw just forwards to
 * drawShape, so a subclass that overrides drawShape changes both paths. Height, edge spacing and
 * colors are read from ResourceHelper.context at construction.
 */
package ui.pager.indicator.shape

import android.graphics.Canvas
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.lib.R

open class LineIndicator : BaseIndicator() {

    companion object {}

    protected var height: Int = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
    private val edgeSpacing: Float = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
    private val activeColor: Int = ContextCompat.getColor(ResourceHelper.context, R.color.sushi_black)
    private val inactiveColor: Int = ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_200)

    override fun getInactiveColor(): Int = inactiveColor

    override fun draw(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    ) {
        drawShape(canvas, x, y, offset, state, shapeSize)
    }


    override fun getActiveColor(): Int = activeColor

    /**
     * The first item starts at the edge spacing. Other items are shifted by half the width minus
     * half the height: position 20, width 12 and height 3 give 24.5.
     */
    override fun getStartX(position: Int): Float {
        return if (position == 0) {
            edgeSpacing
        } else {
            (position.toFloat() + indicatorSize / 2f) - (height / 2f)
        }
    }

    override fun getPreferredIndicatorSize(): Int = dpToPxSystem(4.5f)


    override fun drawShape(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    ) {

        // shapeSize is ignored, so every state draws the same width.
        val left = x - offset
        val top = y
        val right = left + indicatorSize
        val bottom = top + height

        // State 4 is the current item
        canvas?.drawRect(
            left,
            top,
            right,
            bottom,
            if (state != 4) selectedPaint else unselectedPaint
        )
    }

    /**
     * Gives per-state sizes in pixels, largest for state 4 and smallest for state 1.
     */
    override fun getInactiveShapeSizeMap(): Map<Int, Int> {
        return mapOf(
            4 to dpToPxSystem(12f),
            3 to dpToPxSystem(9f),
            2 to dpToPxSystem(6.75f),
            1 to dpToPxSystem(3f)
        )
    }
}
