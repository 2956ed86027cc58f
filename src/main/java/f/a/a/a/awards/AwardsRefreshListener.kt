/*
 * On swipe-to-refresh, asks the view model for a refresh-type load and then clears its state.
 */
package f.a.a.a.awards

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.ordering.lorneVo.LorneVoFragment

internal class AwardsRefreshListener(private val fragment: LorneVoFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel?.requestData(LorneVoFragment.Companion.RequestType.TYPE_REFRESH)
        fragment.viewModel?.clearState()
    }
}
