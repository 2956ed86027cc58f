/*
 * Converts the user's saved preferred payment, a wallet balance and a default-method request into
 * payment kit models. toPreferredInstrument picks the payment object and display text that match
 * the method type, then replaces them for postpaid and third-party wallet categories.
 * getCreditsInfo copies wallet balance fields into a credits record. buildDefaultRequest turns the
 * request fields into a form body, with one optional extra field. The class holds no state.
 */
package app.payments.handlers

import app.payments.core.common.instrument.addQueryParam
import app.payment.adapter.DefaultPaymentAdapter
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import com.zomato.library.payments.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet
import okhttp3.FormBody

class PaymentInstrumentMapper : DefaultPaymentAdapter {


    /**
     * Works in two steps, a lookup by method type and then a category check. When both apply, the
     * category result replaces the type result.
     */
    override fun toPreferredInstrument(instrument: UserPreferredPayment): PaymentInstrument {

        var paymentObject: Any?
        var displayText: String? = null
        // Each known type reads a different field of defaultPaymentObject and a different label on
        // it (displayText, displayName, cardName, name or bankName). An unknown type, or a null
        // defaultPaymentObject, leaves both values null.
        when (instrument.getPaymentMethodType()) {
            "wallet" -> {
                paymentObject = instrument.defaultPaymentObject?.wallet
                displayText = instrument.defaultPaymentObject?.wallet?.displayText
            }
            "upi" -> {
                paymentObject = instrument.defaultPaymentObject?.upiOption
                displayText = instrument.defaultPaymentObject?.upiOption?.displayName
            }
            "card" -> {
                paymentObject = instrument.defaultPaymentObject?.card
                displayText = instrument.defaultPaymentObject?.card?.cardName
            }
            "pay_on_delivery" -> {
                paymentObject = instrument.defaultPaymentObject?.payOnDelivery
                displayText = instrument.defaultPaymentObject?.payOnDelivery?.displayName
            }
            "upi_collect" -> {
                paymentObject = instrument.defaultPaymentObject?.upiCollect
                displayText = instrument.defaultPaymentObject?.upiCollect?.name
            }
            "netbanking" -> {
                paymentObject = instrument.defaultPaymentObject?.bank
                displayText = instrument.defaultPaymentObject?.bank?.bankName
            }
            "bank_transfer" -> {
                paymentObject = instrument.defaultPaymentObject?.bankTransferOption
                displayText = instrument.defaultPaymentObject?.bankTransferOption?.bankName
            }
            else -> {
                paymentObject = null
                displayText = null
            }
        }

        // Postpaid and third-party wallets are always represented by their wallet
        if (instrument.getPaymentCategory() == "postpaid_wallets" ||
            instrument.getPaymentCategory() == "third_party_wallets"
        ) {
            paymentObject = instrument.defaultPaymentObject?.wallet
            displayText = instrument.defaultPaymentObject?.wallet?.displayText
        }

        // Example: category third_party_wallets with method type upi gives the wallet as the
        // payment object and "wallet" as the third argument, but the eleventh argument still
        // passes upi straight from paymentMethodType.
        return PaymentInstrument(
            instrument.displayText,
            instrument.imageUrl,
            if (instrument.paymentCategory == "postpaid_wallets" || instrument.paymentCategory == "third_party_wallets")
                "wallet"
            else
                instrument.paymentMethodType,
            instrument.paymentMethodId.toString(),
            instrument.subtitle,
            instrument.subtitleColor,
            instrument.description,
            instrument.descriptionColor,
            instrument.status.toString(),
            paymentObject,
            instrument.paymentMethodType,
            displayText,
            instrument.cartCheckoutText
        )
    }

    /**
     * The balance is turned into text with toString; the currency, the formatted balance and the
     * display text are passed through unchanged.
     */
    override fun getCreditsInfo(evlaVik: ZWallet): ZomatoCreditsInfo {
        return ZomatoCreditsInfo(evlaVik.balance.toString(), evlaVik.wallet_currency, evlaVik.balance_display, evlaVik.displayText)
    }

    /**
     * vsc_data is the only conditional field: it is added last, and only when vscData is non-null.
     * The other ten fields are passed to addQueryParam on every call.
     */
    override fun buildDefaultRequest(defaultPaymentMethodRequest: DefaultPaymentMethodRequest, vscData: String?): FormBody {

        // Each request field is added as a query parameter in this fixed order, then the builder
        // is finished with build().
        val builder = FormBody.Builder()
        addQueryParam(builder, "online_payments_flag", defaultPaymentMethodRequest.onlinePaymentsFlag)
        addQueryParam(builder, "criteria", defaultPaymentMethodRequest.criteria)
        addQueryParam(builder, "phone", defaultPaymentMethodRequest.phone)
        addQueryParam(builder, "amount", defaultPaymentMethodRequest.amount)
        addQueryParam(builder, "payment_method_id", defaultPaymentMethodRequest.paymentMethodId)
        addQueryParam(builder, "payment_method_type", defaultPaymentMethodRequest.paymentMethodType)
        addQueryParam(builder, "force_active_check", defaultPaymentMethodRequest.forceActiveCheck)
        addQueryParam(builder, "additional_params", defaultPaymentMethodRequest.additionalParams)
        addQueryParam(builder, "credits_used", defaultPaymentMethodRequest.creditsUsed)
        addQueryParam(builder, "city_id", defaultPaymentMethodRequest.cityId)
        if (vscData != null)
            addQueryParam(builder, "vsc_data", vscData)
        return builder.build()
    }
}
