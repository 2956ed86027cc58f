/*
 * Forwards non-null cart location actions to the cart view model as item clicks; null actions, or
 * a missing view model, are ignored.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartLocationActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionSimpleListener(private val cartFragment: CartView) : CartLocationActionListener {
    override fun onAction(itemData: ActionItemData?) {
        if (itemData != null) {
            cartFragment.getCartViewModel()?.handleActionItemClick(itemData)
        }
    }
}
