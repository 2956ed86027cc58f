package app.wallet.dashboard.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.api.TelvoTiaPageKey
import app.events.Event
import app.events.EventBus
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment

class DashboardRefreshListener(private val fragment: EvlaVikDashboardFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Reloads the dashboard first, then posts under TelvoTiaPageKey so that other
        // subscribers to that key are also notified.
        fragment.viewModel.onPullToRefresh()
        EventBus.post(
            Event(
                TelvoTiaPageKey,
                EvlaVikAPIData()
            )
        )
    }
}
