/*
 * Routes cart header taps to the cart view model, which is read from the view on each call, so
 * nothing happens while it is null. The view model's editable flag decides whether the checkbox
 * may animate and is cleared once an animation ends, so later checks return false until the flag
 * is set again.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartHeaderViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class CartActionListener3(private val cartFragment: CartView) : CartHeaderViewHolder.CartHeaderCallback {

    override fun onActionClicked(item: ActionItemData?) {
        val actionType = item?.actionType
        // A null item also lands here, because item?.actionType is then null.
        if (actionType == null) {
            cartFragment.getCartViewModel()?.openChangeLocation()
        } else if (actionType == "open_time_slot_selector") {
            val actionData = item?.actionData as? ApiCallActionData
            cartFragment.getCartViewModel()?.showOrderScheduleSelector(actionData)
        } else {
            cartFragment.getCartViewModel()?.handleActionItemClick(item)
        }
    }

    override fun onSecondaryActionClicked(item: ActionItemData?) {
        cartFragment.getCartViewModel()?.handleActionItemClick(item)
    }

    override fun onAnimationFinished() {
        cartFragment.getCartViewModel()?.isCartEditable = false
    }

    override fun canAnimateCheckbox(): Boolean = cartFragment.getCartViewModel()?.isCartEditable == true
}
