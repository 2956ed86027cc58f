package app.payments.handlers

import android.content.Context
import app.auth.social.ListUtils.parseFloat
import app.auth.social.ListUtils.put
import app.payment.adapter.BankPaymentAdapter
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Net banking with a saved bank. Bank transfer instruments are paid through the same params, with
 * their own method type.
 */
class BankPaymentHandler : BankPaymentAdapter {

    override fun buildBankView(context: Context, bank: ZBank, paymentRequest: PaymentRequest): InstrumentSelection {
        // The bank's own page comes with the pending payment, so nothing opens before it.
        return InstrumentSelection(true)
    }

    override fun buildBankParams(paymentRequest: PaymentRequest, instrumentData: PaymentInstrument): HashMap<String, String> {
        val params = HashMap<String, String>()
        val methodType = instrumentData.paymentMethodType ?: "netbanking"
        // As for the other methods, positive credits make this a recharge of the user's own
        // wallet funded by the bank.
        if (parseFloat(paymentRequest.credits) <= 0f) {
            put(params, "payment_method_type", methodType)
        } else {
            put(params, "payment_method_type", "wallet")
            put(params, "wallet_type", "self")
            put(params, "recharge", "1")
            put(params, "recharge_amount", paymentRequest.transactionAmount)
            put(params, "recharge_method_type", methodType)
        }
        put(params, "order_type", paymentRequest.serviceType)
        put(params, "payment_method_id", instrumentData.paymentMethodId)
        put(params, "country_id", paymentRequest.countryId)
        put(params, "service_type", paymentRequest.serviceType)
        put(params, "order_id", paymentRequest.orderId)
        put(params, "amount", paymentRequest.amount)
        put(params, "payments_hash", paymentRequest.paymentsHash)
        put(params, "phone", paymentRequest.phone)
        put(params, "city_id", paymentRequest.cityId)
        put(params, "city_name", paymentRequest.cityName)
        put(params, "address", paymentRequest.address)
        put(params, "promo_code", paymentRequest.promoCode)
        put(params, "res_cft", paymentRequest.resCFT)
        put(params, "email", paymentRequest.email)
        put(params, "gateway_info", paymentRequest.gatewayInfo)
        return params
    }

    override fun toBankInstrument(bank: ZBank): PaymentInstrument {
        return PaymentInstrument(
            bank.bankName, bank.imageUrl, "netbanking", bank.id.toString(),
            null, null, null, null,
            bank.status?.toString(), bank, "netbanking", bank.bankName
        )
    }
}
