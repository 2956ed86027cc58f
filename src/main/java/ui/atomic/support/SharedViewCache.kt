package ui.atomic.support

import androidx.recyclerview.widget.RecyclerView

/**
 * Row views shared between list screens: one recycled-view pool the lists may use, so a screen
 * opened again reuses the rows the last one left. A screen going away for good clears it.
 */
object SharedViewCache {

    val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /** Drops every row view held. */
    @JvmStatic
    fun clear() {
        viewPool.clear()
    }
}
