/*
 * Holds promo payment data in one lazily created, process-wide instance that readers such as the
 * promo payment launcher fetch through getInstance. Fields are plain mutable properties with no
 * locking. setPaymentContext swaps the SDK client and instrument together and clears any stored
 * promo request.
 */
package app.promo.payment

import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.newpromos.repo.model.PromoCartOrderRequestModel
import app.payment.instrument.PaymentSdk as NetworkHelper
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Centralized payment state for the promo flow.
 */
class PromoPaymentState {
    var paymentsData: PaymentsData? = null
    var paymentInstrument: PaymentInstrument? = null
    var promoRequest: PromoCartOrderRequestModel? = null
    var pendingPromoCode: String? = null

    var sdkClient: NetworkHelper? = null
    /** The cart's order (JSON) the promo page lists promos for; sent as "order" when set. */
    @JvmField
    var order: String? = null
    
    companion object {

        private var instance: PromoPaymentState? = null

        /**
         * The first call creates the instance and later calls return that same object, so in
         * practice the result is never null despite the nullable type.
         */
        fun getInstance(): PromoPaymentState? {
            if (instance == null) {
                instance = PromoPaymentState()
            }
            return instance
        }
    }

    fun setPaymentContext(client: NetworkHelper?, paymentInstrument: PaymentInstrument?) {
        sdkClient = client
        this.paymentInstrument = paymentInstrument

        // A promo request stored earlier is dropped here, so readers see null until a new one is
        // assigned.
        promoRequest = null
    }

}
