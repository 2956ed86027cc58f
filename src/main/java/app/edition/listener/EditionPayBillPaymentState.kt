package app.edition.listener

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * What the bill payment has collected so far: the amount typed (with its label), the chosen
 * payment instrument, and the pre- and post-order requests the payment flow needs. [current] and
 * [paymentData] are the same record.
 */
class EditionPayBillPaymentState {

    /** The entered amount, its currency prefix and the label shown on the pay button. */
    var amount: Float = 0f
    var amountPrefix: String = ""
    var amountText: String? = null
    var checkoutSubtitle: String? = null

    val config = Config()

    val current = PaymentData()

    val paymentData: PaymentData
        get() = current

    class Config {
        /** Text shown above the pay button, if any. */
        var cartDescription: String? = null

        /** Amount choices by snippet id (for example "minimum due" -> 200). */
        val amountsById = HashMap<String, Float>()
    }

    class PaymentData {
        var paymentInstrument: PaymentInstrument? = null
        var preOrderRequest: PreOrderPaymentRequest? = null
        var postOrderRequest: PostOrderPaymentRequest? = null

        var instrument: PaymentInstrument?
            get() = paymentInstrument
            set(value) {
                paymentInstrument = value
            }

        /** The order the payment is made for, once placed. */
        val postOrderResponse: PostOrderPaymentRequest?
            get() = postOrderRequest
    }
}
