/*
 * Serves the dashboard pager through the communicator interface: the page count and each page's
 * category come from categories, and the empty-state data comes from tabsData.
 */
package app.wallet.dashboard.ui

import wallet.dashboard.api.PagerAdapterCommunicator
import com.application.zomato.zomatoWallet.dashboard.data.TabsEmptyStateData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTabsData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionCategoryData
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment

class DashboardTabsData(
    val categories: List<*>?,
    fragment: EvlaVikDashboardFragment?,
    val tabsData: EvlaVikTabsData?
) : PagerAdapterCommunicator {
    override fun getCategoryData(position: Int): EvlaVikTransactionCategoryData? {
        // A null categories list or an out-of-range position throws, and an element that is not
        // category data fails the cast.
        return categories!![position] as EvlaVikTransactionCategoryData?
    }

    override fun getEmptyStateData(): TabsEmptyStateData? {
        return tabsData!!.tabsEmptyStateData
    }

    override fun getCount(): Int {
        return categories!!.size
    }
}
