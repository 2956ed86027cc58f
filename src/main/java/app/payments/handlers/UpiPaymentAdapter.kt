/*
 * Builds the string map sent for a UPI payment from a ZUpi and a PaymentRequest, wraps a ZUpi as a
 * PaymentInstrument, and asks for no extra screen before paying. When the request carries positive
 * credits, the payment becomes a wallet recharge funded by UPI instead of a direct UPI charge. All
 * other keys are copied from the request the same way in both cases.
 */
package app.payments.handlers

import android.content.Context
import app.auth.social.ListUtils.parseFloat
import app.auth.social.ListUtils.put
import app.payment.adapter.UpiAdapter
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class UpiPaymentAdapter : UpiAdapter {
    override fun buildUpiParams(paymentRequest: PaymentRequest, zUpi: ZUpi): HashMap<String, String> {
        val paymentData = HashMap<String, String>()
        // Credits of zero or less mean a plain UPI charge; e.g. credits "50" parses to 50, which
        // is above 0, so the map gets payment_method_type wallet, recharge_amount from
        // transactionAmount and recharge_method_type upi.
        if (parseFloat(paymentRequest.credits) <= 0f) {
            put(paymentData, "payment_method_type", "upi")
        } else {
            put(paymentData, "payment_method_type", "wallet")
            put(paymentData, "wallet_type", "self")
            put(paymentData, "recharge", "1")
            put(paymentData, "recharge_amount", paymentRequest.transactionAmount)
            put(paymentData, "recharge_method_type", "upi")
        }
        // The branch keys above and the keys below never overlap, so their order does not matter;
        // order_type and service_type both take serviceType.
        put(paymentData, "order_type", paymentRequest.serviceType)
        put(paymentData, "payment_method_id", zUpi.upiId.toString())
        put(paymentData, "country_id", paymentRequest.countryId)
        put(paymentData, "service_type", paymentRequest.serviceType)
        put(paymentData, "order_id", paymentRequest.orderId)
        put(paymentData, "amount", paymentRequest.amount)
        put(paymentData, "payments_hash", paymentRequest.paymentsHash)
        put(paymentData, "phone", paymentRequest.phone)
        put(paymentData, "city_id", paymentRequest.cityId)
        put(paymentData, "city_name", paymentRequest.cityName)
        put(paymentData, "address", paymentRequest.address)
        put(paymentData, "promo_code", paymentRequest.promoCode)
        put(paymentData, "res_cft", paymentRequest.resCFT)
        put(paymentData, "email", paymentRequest.email)
        put(paymentData, "gateway_info", paymentRequest.gatewayInfo)
        return paymentData
    }

    override fun toUpiInstrument(zUpi: ZUpi): PaymentInstrument {
        // Arguments are positional: the ZUpi itself is passed in, and "upi" and displayName each
        // appear twice.
        return PaymentInstrument(
            zUpi.displayName, zUpi.imageUrl, "upi", zUpi.upiId.toString(),
            zUpi.subtitle, zUpi.subtitleColor, zUpi.description, zUpi.descriptionColor,
            zUpi.status.toString(), zUpi, "upi", zUpi.displayName
        )
    }

    override fun buildUpiView(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): InstrumentSelection {
       // True with no payload is the same result WalletPaymentAdapter gives when no recharge
       // screen is needed.
       return InstrumentSelection(true)
    }
}
