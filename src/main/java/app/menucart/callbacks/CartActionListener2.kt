/*
 * Forwards location action taps from the cart to the cart view model's generic action handler.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartLocationActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionListener2(val host: CartView) : CartLocationActionListener {
    override fun onAction(actionItem: ActionItemData?) {
        // A null item, or a host that has no view model, does nothing.
        if (actionItem != null)
            host.getCartViewModel()?.handleActionItemClick(actionItem)
    }
}
