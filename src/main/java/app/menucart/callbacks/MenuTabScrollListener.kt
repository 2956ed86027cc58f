/*
 * Scroll listener for a menu tab's list. It reports scroll activity to the view model and tracks
 * the items scrolled past. It turns search on while the membership row is on screen. When sticky
 * headers are disabled, it surfaces the highlight of the nearest header above the visible rows.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.uikit.tracking.trackScrolledItems
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import kotlinx.android.synthetic.main.fragment_sub_menu.recyclerView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class MenuTabScrollListener(val recycler: ZTouchInterceptRecyclerView,
                            val fragment: MenuTabFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // When scrolling stops, the fling multiplier goes back to 1.0 and the view model is told
        // that a scroll happened.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recycler.flingVelocityMultiplier = 1.0f
            fragment.viewModel?.onScrolled()
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.adapter?.let {
            fragment.trackScrolledItems(recyclerView, null, it)
        }

        // The value is -1 when there is no adapter or no item of the membership type. Positions
        // come from the layout manager only if it is a LinearLayoutManager, and are -1 otherwise.
        var membershipPosition = fragment.adapter?.items?.indexOfFirst {
            it is MenuItemData && it.itemType == "membership"
        } ?: (-1)
        val firstVisibleItemPosition =
            ((fragment.recyclerView).layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: (-1)
        val lastVisibleItemPosition =
            ((fragment.recyclerView).layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                ?: (-1)
        // For example, with the membership row at 5, the visible range 3..8 enables search and
        // 6..10 disables it. If any position is unknown, the search state is left unchanged.
        if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1 && membershipPosition != -1) {
            fragment.viewModel?.setSearchEnabled(firstVisibleItemPosition <= membershipPosition && lastVisibleItemPosition >= membershipPosition)
        }

        if (fragment.initModel?.disableStickyDecoration == true) {
            var data: MenuHeaderData? = null
            // If no item is completely visible, the value is -1 and the loop below does not run,
            // so no header is found.
            val firstCompletelyVisible = ((fragment.recyclerView).layoutManager as? SpanLayoutConfigGridLayoutManager)
                ?.findFirstCompletelyVisibleItemPosition() ?: -1

            // Nearest header at or above the first position
            for (i in firstCompletelyVisible downTo 0) {
                val item = fragment.adapter?.getItem(i) as? MenuHeaderData
                if (item != null) {
                    data = item
                    break
                }
            }

            // Only a header that has a highlight id triggers showError.
            data?.highlightId?.let { fragment.viewModel?.showError(it) }
        }
    }
}
