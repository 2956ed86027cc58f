/*
 * Maps an indicator state to a view size, which may be null.
 */
package ui.pager.indicator.shape

interface SizeResolver {
    fun getViewSizeForIndicatorState(state: Int): Int?
}
