/*
 * Turns a swipe-to-refresh gesture into a view model refresh; the snippets observer later stops
 * the spinner.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RalteVioRefreshListener(val fragment: RalteVioV2Fragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel?.refresh()
    }
}
