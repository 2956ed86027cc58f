/*
 * Sends cart location actions to the cart view model, with item data handled as a click and null
 * opening location change.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartLocationActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionListener(private val cartFragment: CartView) : CartLocationActionListener {
    override fun onAction(itemData: ActionItemData?) {
        // A null view model also reaches the elvis branch, where nothing then runs.
        itemData?.let {
            cartFragment.getCartViewModel()?.handleActionItemClick(itemData)
        } ?: cartFragment.getCartViewModel()?.openChangeLocation()
    }
}
