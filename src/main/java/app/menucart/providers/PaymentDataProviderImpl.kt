/*
 * Holds the selected payment instrument and its related flags and passes them to the cart through
 * PaymentDataProvider. Most getters read paymentInstrument at call time and return null when none
 * is set. setPaymentInstrument replaces the instrument and also copies it into PromoPaymentState,
 * so both hold the same instrument; assigning the field directly skips that copy.
 */
package app.menucart.providers

import app.promo.payment.PromoPaymentState
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.zomato.library.payments.promos.ZVoucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashMap

class PaymentDataProviderImpl(
    @JvmField var paymentInstrument: PaymentInstrument? = null,
    @JvmField var paymentsData: PaymentsData? = null,
    @JvmField var changeSource: String? = null,
    @JvmField var changeSubSource: String? = null,
    @JvmField var fromRetryPayment: Boolean = false
) : CartDataProvider.PaymentDataProvider {

    @JvmField var hasPaymentFlag: Boolean = false
    /** Whether the chosen method came with a promo applied (the cart then prices it anew). */
    @JvmField var isPromoApplied: Boolean = false
    @JvmField var extraParams: HashMap<String,String>? = null

    /**
     * Always 0.0, whatever instrument is selected.
     */
    override val selectedPaymentBalance: Double get() {
        return 0.0
    }

    override val paymentMethodSubtitle: String? get() = paymentInstrument?.subtitle

    override val paymentMethodId: String? get() = paymentInstrument?.paymentMethodId

    override val paymentMethodTypeForPromo: String? get() = paymentInstrument?.paymentMethodTypeForPromo

    override val paymentMethodDisplayText: String? get() = paymentInstrument?.displayText

    override val paymentMethodImageUrl: String? get() = paymentInstrument?.imageURL

    /**
     * Always null; this provider never supplies a voucher.
     */
    override val voucher: ZVoucher? get() = null

    /**
     * Both selectedPaymentName and selectedPaymentType return paymentMethodType.
     */
    override val selectedPaymentName: String? get() = paymentInstrument?.paymentMethodType

    override val selectedPaymentDisplayName: String? get() = paymentInstrument?.paymentMethodName

    override val selectedPaymentType: String? get() = paymentInstrument?.paymentMethodType

    override val paymentMethodChangeSource: String? get() = changeSource

    override val paymentMethodChangeSubSource: String? get() = changeSubSource

    override val isFromRetryPayment: Boolean get() = fromRetryPayment

    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        this.paymentInstrument = paymentInstrument
        val promoPaymentState = PromoPaymentState.getInstance()
        // getInstance may return null, and then only this provider is updated.
        promoPaymentState?.paymentInstrument = paymentInstrument
    }
}
