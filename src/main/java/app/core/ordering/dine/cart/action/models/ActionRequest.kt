package app.core.ordering.dine.cart.action.models

/** A step the dine-in cart page starts and shows as under way. */
sealed class ActionRequest {
    object HandleUnavailableItems : ActionRequest()
}
