/*
 * Routes refresh dispatcher callbacks for the menu page. A menu refresh reloads the menu on the
 * given view model. A search refresh posts events with empty data on the event bus for the search
 * result page key and the search page key.
 */
package app.menucart.offers.snackbar

import app.actions.api.RefreshDispatcher
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import app.events.Event
import app.actions.api.SearchPageKey
import app.actions.api.SearchResultPageKey
import app.events.EventBus

/**
 * Only the menu refresh and the search refresh do any work. All other refresh callbacks are left
 * empty.
 */
class MenuRefreshListener(val viewModel: MenuFragmentViewModelImpl) :
	RefreshDispatcher.ActionRouterListener {

	/**
	 * Passes null, not menuRefreshPageData, so this reload matches the one MenuClickListener
	 * triggers.
	 */
	override fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?) {
		viewModel.loadMenu(null)
	}

	override fun onCartRefresh(refreshData: CartRefreshPageData?) {}

	/**
	 * Posts the result page key before the search page key, and both carry null data.
	 */
	override fun onSearchRefresh() {
		EventBus.post(Event(SearchResultPageKey, null))
		EventBus.post(Event(SearchPageKey, null))
	}

	override fun onCrystalRefresh(crystalRefreshData: RefreshCrystalPageData?) {}

	override fun onTelvoTiaRefresh() {}

	override fun onRestaurantRefresh(refreshData: RestaurantPageRefreshData?) {}

	override fun onLorneVioCartRefresh(lorneVioRefreshData: ZomatoPayRefreshCartActionData?) {}

	override fun onOrpRefresh(orpRefreshData: ORPRefreshPageData?) {}
}
