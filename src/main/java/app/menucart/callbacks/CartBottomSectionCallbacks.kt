/*
 * Forwards taps from a cart item's bottom section to the host's cart view model: the right button
 * and the section's action item both go through handleActionItemClick, while closing goes through
 * closeBottomSection.
 */
package app.menucart.callbacks

import app.cart.billitem.CartItemBottomView.CartItemInteraction
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartBottomSectionCallbacks(private val host: CartView) : CartItemInteraction {

    override fun onRightButtonClicked(data: CartItemBottomSectionData?) {
        // The is check lets only a non-null ActionItemData through, so a null data, button or
        // click action does nothing, and so does a host without a view model.
        when (val clickAction = data?.rightButton?.clickAction) {
            is ActionItemData -> {
                clickAction.also {
                    host.getCartViewModel()?.handleActionItemClick(it)
                }
            }
        }
    }

    override fun onBottomSectionClosed(data: CartItemBottomSectionData?) {
        // The section data is ignored, so closing does not depend on which section was shown.
        host.getCartViewModel()?.closeBottomSection()
    }

    override fun onActionItemClicked(data: CartItemBottomSectionData?) {
        when (val actionItemData = data?.actionItemData) {
            is ActionItemData -> {
                actionItemData.also {
                    host.getCartViewModel()?.handleActionItemClick(it)
                }
            }
        }
    }

}
