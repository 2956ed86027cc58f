package app.cart.task

import app.order.sdk.library.cart.payment.viewmodel.CartPaymentViewModel

/**
 * A cart page's payment model over its [data] (what the page sells), for the page [host]. The
 * page sets the loaded cart's total ([amount]); [triggerIdentifier] is where the page was opened
 * from, as its arguments say.
 */
abstract class PaymentViewModel<T : PaymentData>(
    @JvmField val host: PaymentHost,
    @JvmField val data: T
) : CartPaymentViewModel() {

    @JvmField
    var triggerIdentifier: String? = null

    @JvmField
    var amount: Double = 0.0

    fun getAmount(): Double = amount
}
