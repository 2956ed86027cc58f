/*
 * Keeps the sticky header in step with the search list by recomputing its position on every scroll
 * callback, using the fragment's recycler view, header container and adapter.
 */
package app.search.listeners

import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Scroll listener for SearchV14Fragment
 */
class SearchScrollListener(private val searchFragment: SearchV14Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The views are looked up again on every scroll step, and requireView throws if the
        // fragment's view is gone.
        ListUtils.updateStickyHeaderPosition(
            searchFragment,
            searchFragment.requireView().findViewById(R.id.search_recyclerview),
            searchFragment.requireView().findViewById(R.id.stickyHeaderContainer),
            searchFragment.adapter
        )
    }
}
