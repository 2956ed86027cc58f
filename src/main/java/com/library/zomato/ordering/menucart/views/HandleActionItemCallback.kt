/*
 * Forwards a tapped action item to the cart view model's click handler; the call is skipped when
 * there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class HandleActionItemCallback(private val cartView: CartView) : (ActionItemData) -> Unit {

    override fun invoke(it: ActionItemData) {
        cartView.getCartViewModel()?.handleActionItemClick(it)
    }
}
