package app.lornevio.cart.view.snippet.cartitem.listener

import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told when a cart row's action (e.g. apply a promo) is tapped. */
interface CartItemActionListener {
    fun onActionClicked(item: ActionItemData?, data: ZomatoPayV2CartItemData?)
}
