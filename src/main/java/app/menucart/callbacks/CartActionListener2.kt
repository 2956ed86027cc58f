package app.menucart.callbacks

import app.cart.billitem.CartLocationActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionListener2(val host: CartView) : CartLocationActionListener {
    override fun onAction(actionItem: ActionItemData?) {
        // Null actions are dropped instead of being sent to the view model.
        if (actionItem != null)
            host.cartViewModel?.handleActionItemClick(actionItem)
    }
}
