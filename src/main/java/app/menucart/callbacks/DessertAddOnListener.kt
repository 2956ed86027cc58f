/*
 * Connects menu item rows in the dessert add-on fragment to that fragment's view model. Add,
 * remove, max-quantity and image taps are forwarded, and the other callbacks do nothing. Each
 * forward uses a safe call on the fragment's viewModel, so nothing happens when the view model is
 * absent.
 */
package app.menucart.callbacks

import app.menu.filter.MenuItemImageViewHolder
import app.payments.upi.common.Event as Resource
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DessertAddOnListener(val dessertFragment: DessertSuperAddOnFragment) :
    MenuItemImageViewHolder.MenuItemImageListener {

    /**
     * Row clicks, description taps, favourites, impressions, description expansion and
     * bottom-button taps are all ignored here.
     */
    override fun onMenuItemClicked(item: MenuItemData, position: Int) = Unit

    override fun onMenuItemDescClicked(data: MenuItemData?) = Unit

    override fun onFavoriteButtonClicked(item: MenuItemData, position: Int) = Unit

    override fun onItemViewed(item: MenuItemData) = Unit

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) = Unit

    override fun onBottomButtonClicked(data: MenuItemData?, actionData: ActionItemData?) = Unit

    override fun shouldShowItemDetails(item: MenuItemData): Boolean {
        // The interface's default is still invoked, but details are never shown here
        super.shouldShowItemDetails(item)
        return false
    }

    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, showDetails: Boolean) {
        // Uses setValue, so it must run on the main thread. A tap at position 3 with showDetails
        // true sets Pair(3, false), wrapped in the Event type imported as Resource.
        dessertFragment.viewModel?.imageClickLiveData?.value = Resource(Pair(position, !showDetails))
    }

    override fun addItem(item: MenuItemData, position: Int) {
        dessertFragment.viewModel?.addItem(item)
    }

    override fun removeItem(item: MenuItemData, position: Int) {
        dessertFragment.viewModel?.removeItem(item)
    }

    override fun onMaxQuantityReached(itemId: String) {
        dessertFragment.viewModel?.onMaxQuantityReached(itemId)
    }
}
