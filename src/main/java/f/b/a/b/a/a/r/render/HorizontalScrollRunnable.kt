/*
 * Runnable that applies a horizontal list's pending scroll request to its RecyclerView, either
 * smooth-scrolling to the requested position or clearing the reset flag.
 */
package f.b.a.b.a.a.r.render

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

class HorizontalScrollRunnable(val recyclerView: RecyclerView,
                               val holder: HorizontalListViewHolder,
                               val data: HorizontalRvData
) : Runnable {
    override fun run() {
        val scrollData = data.scrollData
        val i = scrollData.scrollToPos
        if (i != null) {
            val pos = i.toInt()
            val reset = scrollData.shouldResetScroll
            // When there is a target and no reset is requested, the runnable may scroll and then
            // returns early, so the reset flag is left as it is.
            if (!reset) {
                val layoutManager = recyclerView.layoutManager
                val lm = layoutManager as? LinearLayoutManager
                // Both bounds fall back to 0 when the layout manager is not linear, so any target
                // other than 0 scrolls. For example, target 3 with a visible range of 1..2
                // scrolls, while target 2 does not.
                val st = lm?.findFirstCompletelyVisibleItemPosition() ?: 0
                val ed = lm?.findLastCompletelyVisibleItemPosition() ?: 0
                // scroll only when the target lies outside the visible range
                if (pos < st || pos > ed) {
                    recyclerView.smoothScrollToPosition(pos)
                }
                return
            }
        }
        // Reached when there is no target or a reset was requested; no scroll happens here and the
        // reset flag is cleared.
        scrollData.shouldResetScroll = false
    }

}
