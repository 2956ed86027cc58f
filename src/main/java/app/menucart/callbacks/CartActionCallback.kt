package app.menucart.callbacks

import app.menu.filter.PromoHeaderViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionCallback(val host: CartFragment2) : PromoHeaderViewHolder.PromoHeaderListener {
    override fun onActionClicked(data: ActionItemData?) {
        // Passes the action, even when null, straight to the cart view model.
        host.cartViewModel?.handleActionItemClick(data)
    }

}
