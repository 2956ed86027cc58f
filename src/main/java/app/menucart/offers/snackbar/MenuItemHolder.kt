/*
 * Holds an optional menu item; isMembershipItem is false while it is null.
 */
package app.menucart.offers.snackbar

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

class MenuItemHolder {
	var item: MenuItemData? = null

	val isMembershipItem: Boolean
		get() = item?.itemType == "membership"
}
