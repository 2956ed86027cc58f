/*
 * Passes a location action to the cart view model's action handler. A null action, or a missing
 * view model, does nothing.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.cart.billitem.CartLocationActionListener

class CartLocationActionHandler(private val cartFragment: CartView) : CartLocationActionListener {
    override fun onAction(data: ActionItemData?) {
        data?.let {
            cartFragment.getCartViewModel()?.handleActionItemClick(it)
        }
    }
}
