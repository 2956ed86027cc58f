/*
 * Forwards a selected action item to the cart view model, then records a back-button tap with
 * true; both calls are skipped when no view model exists.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.ui.views.ActionItemCallback

class CartActionRefreshHandler(private val cartFragment: CartView) : ActionItemCallback{
    override fun onActionItemSelected(action: ActionItemData) {
        cartFragment.getCartViewModel()?.handleActionItemClick(action)
        cartFragment.getCartViewModel()?.trackBackButtonTapped(true)
    }
}
