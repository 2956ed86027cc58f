package app.menucart.providers

import app.promo.payment.PromoPaymentState
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.zomato.library.payments.promos.ZVoucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashMap

/**
 * Instrument-backed getters all return null until an instrument is set.
 */
class PaymentDataProviderImpl(
    @JvmField var paymentInstrument: PaymentInstrument? = null,
    @JvmField var paymentsData: PaymentsData? = null,
    @JvmField var changeSource: String? = null,
    @JvmField var changeSubSource: String? = null,
    @JvmField var fromRetryPayment: Boolean = false
) : CartDataProvider.PaymentDataProvider {

    @JvmField var hasPaymentFlag: Boolean = false
    @JvmField var extraParams: HashMap<String,String>? = null

    /**
     * Balance is always 0.0 and the voucher always null, whatever instrument is set.
     */
    override fun getSelectedPaymentBalance(): Double {
        return 0.0
    }

    override fun getPaymentMethodSubtitle(): String? = paymentInstrument?.subtitle

    override fun getPaymentMethodId(): String? = paymentInstrument?.paymentMethodId

    override fun getPaymentMethodTypeForPromo(): String? = paymentInstrument?.paymentMethodTypeForPromo

    override fun getPaymentMethodDisplayText(): String? = paymentInstrument?.displayText

    override fun getPaymentMethodImageUrl(): String? = paymentInstrument?.imageURL

    override fun getVoucher(): ZVoucher? = null

    /**
     * Name and type both return paymentMethodType; only the display name reads paymentMethodName.
     */
    override fun getSelectedPaymentName(): String? = paymentInstrument?.paymentMethodType

    override fun getSelectedPaymentDisplayName(): String? = paymentInstrument?.paymentMethodName

    override fun getSelectedPaymentType(): String? = paymentInstrument?.paymentMethodType

    override fun getPaymentMethodChangeSource(): String? = changeSource

    override fun getPaymentMethodChangeSubSource(): String? = changeSubSource

    override fun isFromRetryPayment(): Boolean = fromRetryPayment

    /**
     * Also copies the instrument into the shared PromoPaymentState instance when one exists. A
     * null instance skips that step silently, leaving only this provider updated.
     */
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        this.paymentInstrument = paymentInstrument
        val promoPaymentState = PromoPaymentState.getInstance()
        promoPaymentState?.paymentInstrument = paymentInstrument
    }
}
