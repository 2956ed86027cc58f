/*
 * Page data for a menu refresh is passed through unchanged. The view model is read from the
 * activity at call time, so a menu refresh that arrives while it is null is dropped.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import app.actions.api.RefreshDispatcher

/**
 * Forwards menu refresh requests to the activity's view model; all other refresh types are ignored.
 */
class MenuCartRefreshListener(private val activity: MenuCartActivity) : RefreshDispatcher.ActionRouterListener {

    override fun onMenuRefresh(data: MenuRefreshPageData?) {
        activity.viewModel?.refreshMenu(data)
    }

    /**
     * Each empty override below makes that refresh type a no-op for this activity; handling for it
     * would be added in its body.
     */
    override fun onOrpRefresh(data: ORPRefreshPageData?) {}

    override fun onCartRefresh(data: CartRefreshPageData?) {}

    override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {}

    override fun onTelvoTiaRefresh() {}

    override fun onSearchRefresh() {}

    override fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?) {}

    override fun onCrystalRefresh(data: RefreshCrystalPageData?) {}
}
