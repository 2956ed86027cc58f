package app.consumer.features.gold.newgold.cart.data

import com.library.zomato.ordering.menucart.CartButtonNetworkData
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * What the gold cart knows while it is open: the amount and who/where pays (sent to the payment
 * options page), the chosen payment instrument and the server's checkout button.
 */
class CartState {
    var amount: Double? = null
    var restaurantId: String? = null
    var addressId: String? = null
    var cityId: String? = null
    var userId: String? = null
    var sessionId: String? = null
    var paymentInstrument: PaymentInstrument? = null
    var cartButtonNetworkData: CartButtonNetworkData? = null
    var isCheckoutAllowed: Boolean? = null
    var retryCount: Int = 0
}
