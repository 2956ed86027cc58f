/*
 * Asks the fragment to reload the page on a swipe and turns the spinner off as soon as refreshPage
 * returns.
 */
package edition.dashboard.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment

class PullToRefreshListener(private val fragment: EditionDashboardFragment) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        fragment.refreshPage()
        fragment.swipeRefreshLayout?.isRefreshing = false
    }
}
