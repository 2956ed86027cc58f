/*
 * Holds process-wide singletons: a parameter builder made from one handler per payment type, an
 * offers repository made from per-type offer handlers, and a UPI repository made from flow, JSON
 * and start helpers. All three are built once, when the object is first initialised. Every caller,
 * the instrument parser included, therefore shares the same handler instances. A helper adds form
 * fields only when both the key and the value carry text.
 */
package app.payment.instrument

import app.payment.offers.VscRepository
import app.payment.offers.handlers.OffersBankHandler
import app.payment.offers.handlers.OffersCreditsHandler
import app.payment.offers.handlers.OffersCardHandler
import app.payment.offers.handlers.OffersDefaultHandler
import app.payment.offers.handlers.OffersPayLaterHandler
import app.payment.offers.handlers.OffersUpiHandler
import app.payment.offers.handlers.OffersWalletHandler
import app.payment.upi.UpiRepository
import app.payments.PaymentParamsBuilder
import app.payment.defaultmethod.DefaultPaymentHandler
import app.payment.defaultmethod.PaymentFlowHandler
import app.payment.defaultmethod.PaymentJsonBuilder
import app.payment.defaultmethod.PaymentStarter
import app.payment.defaultmethod.PromoPaymentFlowHandler
import app.payments.handlers.BankPaymentHandler
import app.payments.handlers.BankTransferHandler
import app.payments.handlers.CardPaymentHandler
import app.payments.handlers.PayOnDeliveryHandler
import app.payments.handlers.PaymentInstrumentMapper
import app.payments.handlers.SubtypePaymentHandler
import app.payments.handlers.UpiCollectHandler
import app.payments.handlers.UpiPaymentAdapter
import app.payments.handlers.WalletPaymentAdapter
import app.payments.handlers.WalletPaymentHandler
import app.payments.handlers.ZeroAmountPaymentHandler
import okhttp3.FormBody

object PaymentServices {
    /**
     * JvmField lets Java code read the instance directly as a static field instead of through a
     * getter.
     */
    @JvmField
    val paymentMethodsRepository =
        PaymentParamsBuilder(
            BankTransferHandler(),
            CardPaymentHandler(),
            BankPaymentHandler(),
            WalletPaymentAdapter(),
            UpiPaymentAdapter(),
            UpiCollectHandler(),
            SubtypePaymentHandler(),
            WalletPaymentHandler(),
            PaymentInstrumentMapper(),
            ZeroAmountPaymentHandler(),
            PayOnDeliveryHandler()
        )
    @JvmField
    val offersRepository =
        VscRepository(
            OffersCardHandler(),
            OffersWalletHandler(),
            OffersBankHandler(),
            OffersUpiHandler(),
            OffersDefaultHandler(),
            OffersCreditsHandler(),
            OffersPayLaterHandler()
        )
    @JvmField
    val upiRepository =
        UpiRepository(
            DefaultPaymentHandler(),
            PaymentFlowHandler(),
            PaymentJsonBuilder(),
            PaymentStarter(),
            PromoPaymentFlowHandler()
        )
    
    @JvmStatic
    fun addQueryParam(builder: FormBody.Builder, key: String?, value: String?) {
        // Null, empty or whitespace-only keys and values are skipped. For key "upi" with value "
        // ", nothing is added and the builder is left unchanged.
        if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
            builder.add(key, value)
        }
    }
}
