package app.menucart.callbacks

import app.cart.billitem.CartHeaderCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemListener(val host: CartView) : CartHeaderCallback {
    override fun onActionClicked(actionItem: ActionItemData?) {
        // This always opens the location change; the given action item is not used.
        host.cartViewModel?.openChangeLocation()
    }

    override fun onSecondaryActionClicked(actionItem: ActionItemData?) {
        host.cartViewModel?.handleActionItemClick(actionItem!!)
    }

    override fun onAnimationFinished() { }

    /**
     * Checkbox animation is always off for this header.
     */
    override fun canAnimateCheckbox(): Boolean {
        return false
    }
}
