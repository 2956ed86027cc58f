package app.edition.listener

import com.zomato.library.edition.paybill.EditionCartButtonState

/**
 * The bill payment screen's state, filled from the pending bill: the payable amount and its text,
 * the pay button's texts and state, the user and the payment SDK details the payment flow needs.
 */
class EditionPayBillUIState {
    var cartButtonState: EditionCartButtonState = EditionCartButtonState.DISABLED
    var orderAmount: Float = 0f
    var checkoutAmount: String? = null
    var checkoutTitle: String? = null
    var sdkActionText: String? = null
    var currencySymbol: String? = null
    var sdkCurrency: String? = null
    var userCityId: Int? = null
    var userCountryId: Int? = null
    var userEmail: String? = null
    var userPhone: String? = null
    val paymentDetails = PaymentDetails()

    class PaymentDetails {
        var paymentAmounts: HashMap<String, Float>? = null
        var paymentDescription: String? = null
        var sdkMerchantId: String? = null
        var sdkBaseUrl: String? = null
        var sdkCountryId: Int? = null
        var sdkToken: String? = null
    }
}
