/*
 * Gives the grid layout manager the transaction pager adapter's item at each position, so spans
 * follow the current transaction list.
 */
package app.wallet.dashboard.ui

import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardTransactionPagerFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class DashboardItemProvider(val pagerFragment: EvlaVikDashboardTransactionPagerFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return pagerFragment.adapter.getItem(position)
    }
}
