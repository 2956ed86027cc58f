package app.core.ordering.dine.cart.action.models

/** A failure of the dine-in cart page; [ResponseFailed] carries what its retry does. */
sealed class ActionError {
    class ResponseFailed(val retry: () -> Unit) : ActionError()
}
