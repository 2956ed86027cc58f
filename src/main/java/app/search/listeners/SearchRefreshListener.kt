/*
 * Registers the search fragment with the refresh dispatcher's router. A search refresh event
 * reloads the fragment's search results, and every other route has an empty body.
 */
package app.search.listeners

import app.actions.api.RefreshDispatcher
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.data.action.ORPRefreshPageData

/**
 * Of all refresh routes only the generic onRefresh reloads search; menu, crystal, restaurant,
 * cart, LorneVio, ORP and empty refreshes leave this screen unchanged.
 */
class SearchRefreshListener(private val searchFragment: SearchV14Fragment) : RefreshDispatcher.ActionRouterListener {
    override fun onMenuRefresh(refreshPageData: MenuRefreshPageData?) {}
    override fun onCrystalRefresh(refreshCrystalPageData: RefreshCrystalPageData?) {}
    /**
     * Also a no-op, and it takes no payload.
     */
    override fun onTelvoTiaRefresh() {}
    override fun onRestaurantRefresh(restaurantPageRefreshData: RestaurantPageRefreshData?) {}
    override fun onCartRefresh(cartRefreshPageData: CartRefreshPageData?) {}
    /**
     * This is the only route with a body, and it acts on the fragment this listener holds.
     */
    override fun onSearchRefresh() {
        searchFragment.refreshSearchResults()
    }

    /**
     * Like the earlier payload-taking routes, these two discard whatever data they receive.
     */
    override fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?) {}
    override fun onOrpRefresh(data: ORPRefreshPageData?) {}
}
