package app.order.cart

/** The screen that hosts the cart and places the order (an activity). */
interface CartHost {
    /** Shows or hides the screen's loading state while an order is being launched. */
    fun setLoadingState(isLoading: Boolean)
}
