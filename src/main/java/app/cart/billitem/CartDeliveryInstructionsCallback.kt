/*
 * Contract for delivery-instruction rows: one callback runs when an instruction is selected, and
 * another when its action is tapped, with action data that may be null.
 */
package app.cart.billitem

import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartDeliveryInstructionsCallback {
    fun onInstructionSelected(item: CartDeliveryInstructionData)

    fun onInstructionActionClicked(item: CartDeliveryInstructionData, actionItemData: ActionItemData?)
}
