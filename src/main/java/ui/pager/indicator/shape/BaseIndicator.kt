/*
 * Holds the two anti-aliased paints and the size that the shape subclasses draw with. The setters
 * only store values, and show and hide do nothing unless a subclass overrides them.
 */
package ui.pager.indicator.shape

import android.graphics.Paint

abstract class BaseIndicator : Indicator {

    companion object {}

    protected val selectedPaint: Paint = Paint().apply { isAntiAlias = true }
    protected val unselectedPaint: Paint = Paint().apply { isAntiAlias = true }
    /**
     * The JVM names keep this property's accessors from clashing with the getIndicatorSize and
     * setIndicatorSize methods.
     */
    @get:JvmName("indicatorSizeValue") @set:JvmName("indicatorSizeValue")
    protected var indicatorSize: Int = 0

    override fun setIndicatorSize(size: Int) {
        indicatorSize = size
    }

    override fun setSelectedColor(color: Int) {
        selectedPaint.color = color
    }

    override fun setUnselectedColor(color: Int) {
        unselectedPaint.color = color
    }

    override fun getIndicatorSize(): Int = indicatorSize

    override fun show() {}
    override fun hide() {}

}
