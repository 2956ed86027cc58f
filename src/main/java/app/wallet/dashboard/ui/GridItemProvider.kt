/*
 * Supplies SpanLayoutConfigGridLayoutManager with the fragment adapter's item at a position, or
 * null without an adapter.
 */
package app.wallet.dashboard.ui

import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemProvider(private val fragment: EvlaVikDashboardFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        // A non-null item that is not UniversalRvData throws here.
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }
}
