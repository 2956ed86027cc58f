/*
 * Turns a swipe-to-refresh gesture on the search screen into a pull-to-refresh call on the
 * fragment's view model.
 */
package app.search.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Pull to refresh listener for SearchV14Fragment
 */
class PullRefreshListener(private val searchFragment: SearchV14Fragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        searchFragment.viewModel.onPullToRefresh()
    }
}
