/*
 * A Runnable that, when run, smooth-scrolls a horizontal list to the stored target position unless
 * a reset is pending, and otherwise clears the reset flag.
 */
package app.rv.snippets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListSnapViewHolder

class ScrollToPositionTask(
    private val recyclerView: RecyclerView,
    private val holder: HorizontalListSnapViewHolder,
    private val data: HorizontalSnapRvData
) : Runnable {

    override fun run() {
        // When shouldResetScroll is true, the target is discarded: scrollToPos becomes null and
        // the else branch clears the flag, so only a later run can scroll.
        val scrollToPos = data.scrollData.scrollToPos?.toInt()?.takeIf { !data.scrollData.shouldResetScroll }
        if (scrollToPos != null) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // Without a LinearLayoutManager both bounds fall back to 0, so any target other than 0
            // scrolls. For example, with items 3..6 visible, target 8 scrolls and target 5 does
            // not.
            val firstVisibleItemPos: Int = layoutManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItemPos: Int = layoutManager?.findLastVisibleItemPosition() ?: 0
            // Only scroll when the target position is not already on screen
            if (scrollToPos !in firstVisibleItemPos..lastVisibleItemPos) {
                recyclerView.smoothScrollToPosition(scrollToPos)
            }
        } else {
            data.scrollData.shouldResetScroll = false
        }
    }
}
