/*
 * Forwards delivery-instruction callbacks from the cart UI to the view model, turning each into a
 * handleAction call with no click event.
 */
package app.poc.instructions

import android.content.Context
import app.cart.billitem.CartDeliveryInstructionsCallback
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

class DeliveryInstructionActionHandler(contextRef: WeakReference<Context>, private val viewModel: DeliveryInstructionsViewModel) : CartDeliveryInstructionsCallback {

    override fun onInstructionSelected(data: CartDeliveryInstructionData) {
        viewModel.handleAction(data.clickAction)
    }

    /**
     * Uses the tapped action item, not the instruction's own clickAction; a null item is passed on
     * as is.
     */
    override fun onInstructionActionClicked(data: CartDeliveryInstructionData, actionItemData: ActionItemData?) {
        viewModel.handleAction(actionItemData)
    }
}
