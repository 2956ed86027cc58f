/*
 * Draws indicator items as circles through drawShape or as right-pointing triangles through draw.
 * Both are shifted left by the scroll offset and centered on y. Colors are read from
 * ResourceHelper.context when the object is built, so that context must be set first.
 */
package ui.pager.indicator.shape

import android.graphics.Canvas
import android.graphics.Path
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.lib.R

class CircleIndicator : BaseIndicator() {

    companion object {}

    private val activeColor: Int = ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_900)
    private val inactiveColor: Int = ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_400)
    override fun getInactiveColor(): Int = inactiveColor

    override fun draw(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    ) {

        // States 4 and 3 keep full size, while 2 and 1 shrink. For indicatorSize 10, state 2 gives
        // 7 (7.5 truncated) and state 1 gives 6.
        val size = when (state) {
            4 -> indicatorSize
            3 -> indicatorSize
            2 -> (indicatorSize * 0.75).toInt()
            1 -> (indicatorSize * 0.6).toInt()
            else -> indicatorSize
        }

        // Centers a smaller shape in the full slot: size 7 in a 10 px slot shifts right by 1.5 px.
        val xPosition = x + (indicatorSize - size) / 2f - offset
        val size1 = size.toFloat()

        val yPosition = y - size1 / 2f

        // Triangle pointing right
        val path = Path()
        path.close()
        path.moveTo(xPosition, yPosition)
        path.lineTo(xPosition, yPosition + size1)
        // size / 2 is integer division, so for size 7 the tip sits 3 px below the top.
        path.lineTo(xPosition + size1, yPosition + size / 2)
        path.lineTo(xPosition, yPosition)
        canvas?.drawPath(path, if (state != 4) selectedPaint else unselectedPaint)

    }

    override fun getActiveColor(): Int = activeColor

    override fun getStartX(position: Int): Float {
        return position.toFloat() + indicatorSize / 2f
    }

    override fun getPreferredIndicatorSize(): Int = dpToPxSystem(5f)


    override fun drawShape(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    ) {

        // The center is half the slot to the right of x, and the radius comes from shapeSize, not
        // indicatorSize.
        canvas?.drawCircle(
            (x + indicatorSize / 2f - offset),
            y,
            shapeSize / 2f,
            if (state != 4) selectedPaint else unselectedPaint
        )
    }

    override fun getInactiveShapeSizeMap(): Map<Int, Int> {
        return mapOf(
            4 to dpToPxSystem(6f),
            3 to dpToPxSystem(6f),
            2 to dpToPxSystem(4.5f),
            1 to dpToPxSystem(2f)
        )
    }

}
