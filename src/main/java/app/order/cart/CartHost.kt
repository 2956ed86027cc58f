package app.order.cart

import android.os.Bundle
import shared.order.lib.app.nitro.cart.presenter.CartView

/** The screen that hosts the cart and places the order (an activity). */
interface CartHost : CartView {
    /** Shows or hides the screen's loading state while an order is being launched. */
    fun setLoadingState(isLoading: Boolean) = setProgressVisible(isLoading)

    /** The cart's full-page loader while the cart is fetched or an order is placed. */
    fun showProgressBar(show: Boolean) = setProgressVisible(show)

    /** Opens the payment methods to pick one for the order; the pick comes back to the screen. */
    fun openPaymentOptions(bundle: Bundle) = openSelectAllPayment(bundle)
}
