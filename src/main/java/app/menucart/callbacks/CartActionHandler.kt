/*
 * Routes cart header clicks and checkbox animation events to the view model of the given CartView.
 * When getCartViewModel returns null, each call does nothing and canAnimateCheckbox returns false.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartHeaderViewHolder.CartHeaderCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class CartActionHandler(
    val cartFragment: CartView
) : CartHeaderCallback {
    override fun onActionClicked(itemData: ActionItemData?) {
        // Only "open_time_slot_selector" opens the schedule selector, passing the action data if
        // it is an ApiCallActionData and null otherwise. Any other type, including a null item,
        // goes to handleActionItemClick.
        when (itemData?.actionType) {
            "open_time_slot_selector" -> {
                cartFragment.getCartViewModel()?.showOrderScheduleSelector (
                    itemData?.actionData as? ApiCallActionData
                )
            }
            else -> cartFragment.getCartViewModel()?.handleActionItemClick(itemData)
        }
    }
    override fun onSecondaryActionClicked(itemData: ActionItemData?) {
        cartFragment.getCartViewModel()?.handleActionItemClick(itemData)
    }
    override fun canAnimateCheckbox(): Boolean = cartFragment.getCartViewModel()?.isCartEditable ?: false

    /**
     * Clearing isCartEditable makes canAnimateCheckbox return false afterwards, so the checkbox
     * animates once until the flag is set again.
     */
    override fun onAnimationFinished() {
        cartFragment.getCartViewModel()?.isCartEditable = false
    }
}
