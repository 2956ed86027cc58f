/*
 * Holds per-item states for an indicator row along with scroll fields, and seeds the states in
 * init. The first item is current. When count exceeds maxVisibleItems, the tail gets smaller
 * states and then zero.
 */
package ui.pager.indicator.shape

class IndicatorLayoutState (
    count: Int,
    val indicatorBigSize: Int,
    val indicatorSmallSize: Int,
    private val indicatorStateSizeMap: Map<Int, Int>,
    val listener: OnIndicatorChangeListener? = null,
    val maxVisibleItems: Int
) {


    var currentPosition: Int = 0
    var visibleFrom: Int = 0
    var visibleTo: Int = 0
    var clipOffset: Int = 0

    var indicatorStates = IntArray(count)

    interface OnIndicatorChangeListener {
        fun onIndicatorChanged(position: Int, animate: Boolean)
    }

    /**
     * Returns a window of eight items either side, clamped to the list: currentPosition 3 of 20
     * gives 0 to 11.
     */
    fun getVisibleRange(): Pair<Int, Int> {
        val range = 8
        val start = maxOf(0, currentPosition - range)
        val end = minOf(indicatorStates.size, currentPosition + range)
        return Pair(start, end)
    }

    fun getInactiveShapeSize(state: Int) : Int{
        // A state missing from the map gives size 0.
        return indicatorStateSizeMap[state] ?: 0
    }

    companion object {}

    init {

        if(count > 0) indicatorStates[0] = 4

        if(count <= maxVisibleItems) {
            for (i in 1 until count) {
                indicatorStates[i] = 3
            }
        } else {
            // Full-size items first, then two shrinking ones, the rest hidden
            val remaining = maxVisibleItems - 3

            for(i in 1..remaining) {
                indicatorStates[i] = 3
            }

            indicatorStates[maxVisibleItems - 2] = 2
            indicatorStates[maxVisibleItems - 1] = 1

            for(i in maxVisibleItems until count) {
                indicatorStates[i] = 0
            }
        }
    }
}
