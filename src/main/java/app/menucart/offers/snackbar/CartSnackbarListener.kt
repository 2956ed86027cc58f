/*
 * Passes refresh actions from a RefreshDispatcher to the cart. Only a cart refresh has an effect:
 * it calls refresh on the CartFragmentViewModel given at construction. Every other refresh kind is
 * received and dropped.
 */
package app.menucart.offers.snackbar

import app.actions.api.RefreshDispatcher
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.ORPRefreshPageData

/** Refresh actions reaching the cart (from its schedule selector): a cart refresh reloads the cart; the others are other pages'. */
class CartSnackbarListener(private val viewModel: CartFragmentViewModel) : RefreshDispatcher.ActionRouterListener {
    /**
     * The payload is ignored, so the view model reloads the whole cart whatever the action
     * carried.
     */
    override fun onCartRefresh(data: CartRefreshPageData?) = viewModel.refresh()
    /**
     * The empty bodies let refreshes meant for other pages reach this listener without touching
     * the cart.
     */
    override fun onMenuRefresh(data: MenuRefreshPageData?) {}
    override fun onCrystalRefresh(data: RefreshCrystalPageData?) {}
    override fun onTelvoTiaRefresh() {}
    override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {}
    override fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?) {}
    override fun onOrpRefresh(data: ORPRefreshPageData?) {}
    override fun onSearchRefresh() {}
}
