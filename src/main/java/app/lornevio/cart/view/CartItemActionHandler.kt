/*
 * Passes a cart item's action click to the view model together with the row's success action. A
 * null row sends a null success action.
 */
package app.lornevio.cart.view

import app.lornevio.cart.view.snippet.cartitem.listener.CartItemActionListener
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartItemActionHandler(private val fragment: ZomatoPayV2CartFragment) : CartItemActionListener {
    override fun onActionClicked(item: ActionItemData?, data: ZomatoPayV2CartItemData?) {
        fragment.viewModel?.onItemActionSelected(item, data?.successAction)
    }
}
