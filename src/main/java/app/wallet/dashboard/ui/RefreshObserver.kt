/*
 * Stops the swipe-refresh indicator on every emission, whatever value arrives.
 */
package app.wallet.dashboard.ui

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshObserver<T>(private val fragment: EvlaVikDashboardFragment)  : Observer<T> {
    override fun onChanged(changedData: T) {
        val data = changedData as Unit?
        if (fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
            fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

}
