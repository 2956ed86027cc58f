package app.core.ordering.dine.cart.action.models

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

/** The outcome of an [ActionRequest]: the page as it stands after it. */
sealed class ActionResult {
    class CartUnavailableItemsAdd(val pageData: DineSuborderCartPageModel) : ActionResult()
}
