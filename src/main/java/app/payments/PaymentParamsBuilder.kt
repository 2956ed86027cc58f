package app.payments

import android.content.Context
import app.payment.adapter.BankPaymentAdapter
import app.payment.adapter.CardPaymentAdapter
import app.payment.adapter.DefaultPaymentAdapter
import app.payment.adapter.InstrumentAdapter
import app.payment.adapter.PayOnDeliveryAdapter
import app.payment.adapter.PaymentRequestAdapter
import app.payment.adapter.SubtypePaymentAdapter
import app.payment.adapter.UpiAdapter
import app.payment.adapter.UpiCollectAdapter
import app.payment.adapter.WalletAdapter
import app.payment.instrument.InstrumentSelection
import app.payment.offers.VscTokenStore
import app.payments.handlers.BankTransferHandler
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The payment methods repository: one handler per kind of method, and the rules that pick the
 * handler for an instrument when its params or its first screen are built.
 */
class PaymentParamsBuilder(
    val bankTransferHandler: BankTransferHandler,
    val cardHandler: CardPaymentAdapter,
    val bankHandler: BankPaymentAdapter,
    val walletHandler: WalletAdapter,
    val upiHandler: UpiAdapter,
    val upiCollectHandler: UpiCollectAdapter,
    val subtypeHandler: SubtypePaymentAdapter,
    val creditsHandler: PaymentRequestAdapter,
    val paymentsHelper: DefaultPaymentAdapter,
    val instrumentHandler: InstrumentAdapter,
    val payOnDeliveryHandler: PayOnDeliveryAdapter
) {
    private val tokenStore = VscTokenStore()

    val vscHelper = VscHelper(tokenStore)

    fun toCardInstrument(card: ZCard): PaymentInstrument = cardHandler.toCardInstrument(card)

    fun toBankInstrument(bank: ZBank): PaymentInstrument = bankHandler.toBankInstrument(bank)

    fun toWalletInstrument(wallet: ZWallet): PaymentInstrument = walletHandler.toWalletInstrument(wallet)

    fun toUpiInstrument(upi: ZUpi): PaymentInstrument = upiHandler.toUpiInstrument(upi)

    fun buildCardParams(context: Context, paymentRequest: PaymentRequest, card: ZCard): HashMap<String, String> =
        cardHandler.buildCardParams(context, paymentRequest, card)

    fun buildBankParams(paymentRequest: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String> =
        bankHandler.buildBankParams(paymentRequest, instrument)

    fun buildWalletParams(paymentRequest: PaymentRequest, wallet: ZWallet): HashMap<String, String> =
        walletHandler.buildWalletParams(paymentRequest, wallet)

    fun buildUpiParams(paymentRequest: PaymentRequest, upi: ZUpi): HashMap<String, String> =
        upiHandler.buildUpiParams(paymentRequest, upi)

    /** Methods paid without a saved object of their own (cash, pay later …) go as subtypes. */
    fun buildAllowedMethodParams(paymentRequest: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String> =
        subtypeHandler.buildSubtypeParams(paymentRequest, instrument)

    fun buildUpiCollectParams(paymentRequest: PaymentRequest, upiCollect: ZUPICollect): HashMap<String, String> =
        upiCollectHandler.buildUpiCollectParams(paymentRequest, upiCollect)

    fun buildPayOnDeliveryParams(paymentRequest: PaymentRequest, payOnDelivery: ZPayOnDelivery): HashMap<String, String> =
        payOnDeliveryHandler.buildPayOnDeliveryParams(paymentRequest, payOnDelivery)

    /**
     * True when credits cover the whole order: then it is paid from the user's own wallet, with
     * no other method.
     */
    fun isPaidByCredits(paymentRequest: PaymentRequest): Boolean =
        (paymentRequest.credits?.toDoubleOrNull() ?: 0.0) > 0.0 &&
            (paymentRequest.transactionAmount.toDoubleOrNull() ?: 0.0) <= 0.0

    /** The params of a payment with the instrument, by its method type. */
    fun buildParams(context: Context, paymentRequest: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String> =
        if (isPaidByCredits(paymentRequest)) creditsHandler.buildRequestParams(paymentRequest)
        else instrumentHandler.buildInstrumentParams(context, paymentRequest, instrument)

    /**
     * Whether the instrument can pay and the screen to open first, by its method type. An
     * instrument whose object doesn't match its type, or an unknown type, gives null.
     */
    fun buildView(context: Context, paymentRequest: PaymentRequest, instrument: PaymentInstrument): InstrumentSelection? {
        if (isPaidByCredits(paymentRequest)) return creditsHandler.buildRequestView(context, paymentRequest)
        val obj = instrument.defaultObject
        return when (instrument.paymentMethodType) {
            "card" -> (obj as? ZCard)?.let { cardHandler.buildCardView(context, it, paymentRequest) }
            "netbanking", "bank_transfer" -> (obj as? ZBank)?.let { bankHandler.buildBankView(context, it, paymentRequest) }
            "wallet" -> (obj as? ZWallet)?.let { walletHandler.buildWalletView(context, it, paymentRequest) }
            "upi" -> (obj as? ZUpi)?.let { upiHandler.buildUpiView(context, it, paymentRequest) }
            "upi_collect" -> (obj as? ZUPICollect)?.let { upiCollectHandler.buildUpiCollectView(context, it, paymentRequest) }
            "pay_on_delivery" -> (obj as? ZPayOnDelivery)?.let { payOnDeliveryHandler.buildPayOnDeliveryView(context, it, paymentRequest) }
            else -> if (obj is Subtype) subtypeHandler.buildSubtypeView(context, instrument, paymentRequest)
            else instrumentHandler.buildInstrumentView(context, instrument, paymentRequest)
        }
    }

    /**
     * A one-click repeat payment: the card has a saved repeat token and the amount is within the
     * repeat limit the payment kit's init sent (no limit known means no repeat).
     */
    fun isVscRepeatTxn(context: Context, paymentRequest: PaymentRequest, card: ZCard): Boolean {
        if (tokenStore.getToken(context, card) == null) return false
        val prefs = context.applicationContext.getSharedPreferences("payment_preferences", Context.MODE_PRIVATE)
        val max = prefs.all["payments_vsc_repeat_tx_max_amount"]?.toString()?.toDoubleOrNull() ?: return false
        val amount = paymentRequest.transactionAmount.toDoubleOrNull() ?: return false
        return amount <= max
    }
}
