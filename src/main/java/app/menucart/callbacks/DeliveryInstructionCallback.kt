/*
 * Sends delivery-instruction interactions in the cart to the cart view model's action handler.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.cart.billitem.CartDeliveryInstructionsCallback
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DeliveryInstructionCallback(val host: CartFragment) : CartDeliveryInstructionsCallback {
    /**
     * A null action never reaches the view model.
     */
    override fun onInstructionActionClicked(data: CartDeliveryInstructionData, action: ActionItemData?) {
        action?.apply { host.getCartViewModel()?.handleActionItemClick(this) }
    }

    /**
     * Selecting an instruction runs that instruction's own click action, if it has one.
     */
    override fun onInstructionSelected(data: CartDeliveryInstructionData) {
        data.clickAction?.apply { host.getCartViewModel()?.handleActionItemClick(this) }
    }

}
