package app.menucart.callbacks

import app.cart.billitem.CartLocationViewHolder.CartLocationActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionListener(private val cartFragment: CartView) : CartLocationActionListener {
    /**
     * A null action opens location change instead of handling an action item.
     */
    override fun onAction(itemData: ActionItemData?) {
        itemData?.let {
            cartFragment.getCartViewModel()?.handleActionItemClick(itemData)
        } ?: cartFragment.getCartViewModel()?.openChangeLocation()
    }
}
