/*
 * Connects menu item rows in the dessert add-on fragment to its view model. Add, remove and
 * max-quantity events are forwarded, while detail, description, click, favorite, bottom button and
 * view events do nothing.
 */
package app.menucart.callbacks

import app.menu.filter.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DessertItemListener(val fragment: DessertSuperAddOnFragment) : MenuItemViewHolder.MenuItemListener {
    /**
     * Item details are never shown from this list.
     */
    override fun shouldShowItemDetails(menuItem: MenuItemData): Boolean = false

    override fun onMenuItemDescClicked(menuItem: MenuItemData) {
    }

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) {
    }

    override fun onMenuItemClicked(item: MenuItemData, clickSource: Int) {
    }

    /**
     * Only the item is forwarded and the add or remove source is dropped; nothing happens if the
     * view model is null.
     */
    override fun addItem(item: MenuItemData, addSource: Int) {
        fragment.viewModel?.addItem(item)
    }

    override fun removeItem(item: MenuItemData, removeSource: Int) {
        fragment.viewModel?.removeItem(item)
    }

    override fun onMaxQuantityReached(itemId: String?) {
        // A null item id reaches the view model as an empty string.
        fragment.viewModel?.onMaxQuantityReached(itemId.orEmpty())
    }

    override fun onFavoriteButtonClicked(item: MenuItemData, position: Int) {

    }

    override fun onBottomButtonClicked(menuItem: MenuItemData, buttonData: ActionItemData?) {
    }

    override fun onItemViewed(item: MenuItemData) {

    }
}
