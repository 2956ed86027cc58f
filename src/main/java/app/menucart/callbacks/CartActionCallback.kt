/*
 * Sends promo-header action clicks in the cart to the cart view model's handler, and does nothing
 * when there is no view model.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.menu.filter.PromoHeaderViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionCallback(val host: CartFragment) : PromoHeaderViewHolder.PromoHeaderListener {
    override fun onActionClicked(data: ActionItemData) {
        host.getCartViewModel()?.handleActionItemClick(data)
    }

}
