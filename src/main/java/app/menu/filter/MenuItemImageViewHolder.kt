package app.menu.filter

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The menu's dish row with a picture. Only the listener its rows report to is written so far.
 */
open class MenuItemImageViewHolder {

    /** What a dish row with a picture reports: taps, quantity changes and the item being seen. */
    interface MenuItemImageListener {
        fun onMenuItemClicked(item: MenuItemData, position: Int)
        fun onMenuItemDescClicked(data: MenuItemData?)
        fun onFavoriteButtonClicked(item: MenuItemData, position: Int)
        fun onItemViewed(item: MenuItemData)
        fun onMenuItemDescriptionExpanded(item: MenuItemData)
        fun onBottomButtonClicked(data: MenuItemData?, actionData: ActionItemData?)
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, showDetails: Boolean)
        fun addItem(item: MenuItemData, position: Int)
        fun removeItem(item: MenuItemData, position: Int)
        fun onMaxQuantityReached(itemId: String)

        /** Whether tapping the dish opens its detail page; by default, when it has one. */
        fun shouldShowItemDetails(item: MenuItemData): Boolean = item.hasDetailPage
    }
}
