package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.actions.api.ActionItemCallback

class CartActionRefreshHandler(private val cartFragment: CartView) : ActionItemCallback{
    override fun onActionItem(action: ActionItemData) {
        cartFragment.getCartViewModel()?.handleActionItemClick(action)
        // Every action is also tracked as a back-button tap with true.
        cartFragment.getCartViewModel()?.trackBackButtonTapped(true)
    }
}
