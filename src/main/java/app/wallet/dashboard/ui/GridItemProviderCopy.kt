/*
 * Does the same lookup as GridItemProvider: the adapter item at a position, or null when the
 * fragment has no adapter.
 */
package app.wallet.dashboard.ui

import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemProviderCopy(private val fragment: EvlaVikDashboardFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        // Items that are not UniversalRvData throw ClassCastException.
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }
}
