/*
 * Adapts a UPI collect option, identified by its vpaID, into the app's payment flow. The view step
 * returns a fixed selection, and the parameter builder chooses between a direct upi_collect
 * payment and a self wallet recharge paid by upi_collect, depending on the request's credits. The
 * conversion step wraps the option in a PaymentInstrument. The vpaID links the two: it is both the
 * payment method id in the params and the instrument id. No state is shared between calls.
 */
package app.payments.handlers

import android.content.Context
import app.payment.instrument.InstrumentSelection
import app.payment.adapter.UpiCollectAdapter
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import app.auth.social.ListUtils

class UpiCollectHandler : UpiCollectAdapter {

    /**
     * Returns InstrumentSelection(true) for every call; none of the arguments are read.
     */
    override fun buildUpiCollectView(
        context: Context,
        zUPICollect: ZUPICollect,
        paymentRequest: PaymentRequest
    ): InstrumentSelection {
        return InstrumentSelection(true)
    }

    override fun buildUpiCollectParams(
        paymentRequest: PaymentRequest,
        zUpiCollect: ZUPICollect
    ): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Example: credits "0" gives only payment_method_type upi_collect. Credits "10" gives
        // payment_method_type wallet, wallet_type self, recharge "1", recharge_amount equal to
        // transactionAmount, and recharge_method_type upi_collect.
        if (ListUtils.parseFloat(paymentRequest.credits) <= 0f) {
            ListUtils.putParam(
                params,
                "payment_method_type",
                "upi_collect"
            )
        } else {
            ListUtils.putParam(
                params,
                "payment_method_type",
                "wallet"
            )
            ListUtils.putParam(params, "wallet_type", "self")
            ListUtils.putParam(params, "recharge", "1")
            ListUtils.putParam(params, "recharge_amount", paymentRequest.transactionAmount)
            ListUtils.putParam(
                params,
                "recharge_method_type",
                "upi_collect"
            )
        }
        ListUtils.putParam(params, "order_type", paymentRequest.serviceType)
        // vpaID turned into text, the same value toUpiCollectInstrument uses as the instrument id.
        ListUtils.putParam(params, "payment_method_id", zUpiCollect.vpaID.toString())
        ListUtils.putParam(params, "country_id", paymentRequest.countryId)
        ListUtils.putParam(params, "service_type", paymentRequest.serviceType)
        ListUtils.putParam(params, "order_id", paymentRequest.orderId)
        ListUtils.putParam(params, "amount", paymentRequest.amount)
        ListUtils.putParam(params, "payments_hash", paymentRequest.paymentsHash)
        ListUtils.putParam(params, "phone", paymentRequest.phone)
        ListUtils.putParam(params, "city_id", paymentRequest.cityId)
        ListUtils.putParam(params, "city_name", paymentRequest.cityName)
        ListUtils.putParam(params, "address", paymentRequest.address)
        ListUtils.putParam(params, "promo_code", paymentRequest.promoCode)
        ListUtils.putParam(params, "res_cft", paymentRequest.resCFT)
        ListUtils.putParam(params, "email", paymentRequest.email)
        ListUtils.putParam(params, "gateway_info", paymentRequest.gatewayInfo)
        return params
    }

    /**
     * Uses upi_collect for both type arguments and the option's name for both the title and the
     * display text.
     */
    override fun toUpiCollectInstrument(zUPICollect: ZUPICollect): PaymentInstrument {
        return PaymentInstrument(
            zUPICollect.name, zUPICollect.imageUrl,
            "upi_collect",
            zUPICollect.vpaID.toString(),
            zUPICollect.subtitle,
            zUPICollect.subtitleColor,
            zUPICollect.description,
            zUPICollect.descriptionColor,
            zUPICollect.status.toString(), zUPICollect,
            "upi_collect",
            zUPICollect.name
        )
    }
}
