/*
 * Relays taps on the cart header's action items to the cart view model. The main action always
 * opens the location change and ignores the item it is given, while the secondary action passes
 * its item on. The header's checkbox animation is turned off.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.cart.billitem.CartHeaderViewHolder.CartHeaderCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemListener(val host: CartView) : CartHeaderCallback {
    override fun onActionClicked(actionItem: ActionItemData?) {
        host.getCartViewModel()?.openChangeLocation()
    }

    /**
     * The item is force-unwrapped, and that happens only after a view model is found.
     */
    override fun onSecondaryActionClicked(actionItem: ActionItemData?) {
        host.getCartViewModel()?.handleActionItemClick(actionItem!!)
    }

    override fun onAnimationFinished() { }

    /**
     * Returning false tells the header never to animate its checkbox, so onAnimationFinished has
     * nothing to do.
     */
    override fun canAnimateCheckbox(): Boolean {
        return false
    }
}
