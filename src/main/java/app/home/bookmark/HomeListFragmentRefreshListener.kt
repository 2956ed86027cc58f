package app.home.bookmark

import app.actions.api.RefreshDispatcher
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.data.action.ORPRefreshPageData

/**
 * Refreshes routed to the home list: a "search" refresh (the listing the home list shows) reloads
 * the page; the other pages' refreshes do not concern it.
 */
class HomeListFragmentRefreshListener(private val fragment: HomeListFragment) : RefreshDispatcher.ActionRouterListener {
    override fun onMenuRefresh(data: MenuRefreshPageData?) {}

    override fun onCrystalRefresh(data: RefreshCrystalPageData?) {}

    override fun onTelvoTiaRefresh() {}

    override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {}

    override fun onCartRefresh(data: CartRefreshPageData?) {}

    override fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?) {}

    override fun onOrpRefresh(data: ORPRefreshPageData?) {}

    override fun onSearchRefresh() {
        fragment.loadInitialData()
    }
}
