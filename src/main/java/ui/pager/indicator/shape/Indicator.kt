/*
 * Contract for pager indicator shapes: colors, size, start position and visibility. It also has
 * two draw calls that take the same position, scroll offset, state and per-state size.
 */
package ui.pager.indicator.shape

import android.graphics.Canvas

interface Indicator {
    fun getActiveColor(): Int
    fun getInactiveColor(): Int

    fun draw(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    )

    fun setIndicatorSize(size: Int)
    fun setSelectedColor(color: Int)
    fun setUnselectedColor(color: Int)
    /**
     * This is nullable, so callers must handle a shape that has no per-state sizes.
     */
    fun getInactiveShapeSizeMap(): Map<Int, Int>?
    fun getIndicatorSize(): Int
    fun getStartX(position: Int): Float
    fun getPreferredIndicatorSize(): Int
    fun hide()
    fun show()

    fun drawShape(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    )
}
