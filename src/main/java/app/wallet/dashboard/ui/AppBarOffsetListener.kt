/*
 * Enables pull-to-refresh only while the app bar is fully expanded, rechecked on every offset
 * change.
 */
package app.wallet.dashboard.ui

import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.google.android.material.appbar.AppBarLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AppBarOffsetListener(private val fragment: EvlaVikDashboardFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val selectedTab = fragment.getFromParent(EvlaVikDashboardFragment.TabSelector::class.java)?.getSelectedTab() ?: 0
        val count = fragment.parentCallback?.count ?: 0
        // Both lookups default to 0, so with no TabSelector or parent callback the check reduces
        // to verticalOffset == 0; e.g. tab 0, count 3: 0 >= -3 holds. view!! throws without a
        // view.
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled =
            (selectedTab >= -count && verticalOffset == 0)
    }
}
