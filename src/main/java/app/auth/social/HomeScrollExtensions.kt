package app.auth.social

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Home list scroll step for the collapsible sticky header: once the list is back at its very top
 * (it can scroll up no further) the header is shown fully at once; an empty list keeps it shown.
 */
fun onScrollChanged(
    fragment: HomeListFragment,
    recyclerView: RecyclerView,
    expandCollapseLayout: ZExpandCollapseLayout,
    adapter: UniversalAdapter
) {
    if (!fragment.isAdded) return
    if (adapter.itemCount == 0 || !recyclerView.canScrollVertically(-1)) {
        if (expandCollapseLayout.currentOffset != 0) expandCollapseLayout.reset()
    }
}
