/*
 * Cart order row that acts on a super add-on tap only when the bound item is a super add-on and
 * emulatingRailItem is set. It then passes the item and its position to the actions callback.
 */
package app.cart.billitem

import android.view.View
import app.alert.ui.lifecycle.LifecycleAware

class CartOrderItemViewHolder(
    itemView: View,
    listener: CartItemActions?
) : BaseCartItemViewHolder(itemView , listener), LifecycleAware {

    override fun onSuperAddOnClick() {
        val orderItem = getCartOrderItem()?.orderItem
        val item = if (orderItem?.isSuperAddOn() == true && emulatingRailItem){
            orderItem
        }
        else {
            null
        }
        item ?: return
        actions?.onSuperAddOnClicked(item, getItemPosition())
    }

    /**
     * Nothing is released when the row is recycled.
     */
    override fun onRecycle() {
    }
}
