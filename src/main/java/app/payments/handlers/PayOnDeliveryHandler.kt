/*
 * Adapts a pay-on-delivery option from the payment kit into the app's payment flow. It has three
 * parts: a view step that returns a selection without building any UI, a builder for the payment
 * request parameters, and a conversion into a generic PaymentInstrument. The parameter map takes
 * one of two shapes, chosen by the request's credits. With no credits the order is paid on
 * delivery directly; otherwise it goes through a self wallet, recharged by the transaction amount
 * with pay on delivery as the recharge method. The methods keep no state, so they can be called in
 * any order.
 */
package app.payments.handlers

import android.content.Context
import app.payment.instrument.InstrumentSelection
import app.payment.adapter.PayOnDeliveryAdapter
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import app.auth.social.ListUtils

class PayOnDeliveryHandler : PayOnDeliveryAdapter {

    /**
     * Returns a fixed InstrumentSelection(true) for every input; the context, the option and the
     * request are never read.
     */
    override fun buildPayOnDeliveryView(
        context: Context,
        zPayOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): InstrumentSelection {
        return InstrumentSelection(true)
    }

    override fun buildPayOnDeliveryParams(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery
    ): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Credits at or below zero pick the direct branch. For example, credits "0" gives
        // payment_method_type pay_on_delivery, while credits "25" switches to the wallet recharge
        // keys below.
        if (ListUtils.parseFloat(paymentRequest.credits) <= 0f) {
            ListUtils.putParam(
                params,
                "payment_method_type",
                "pay_on_delivery"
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
                "pay_on_delivery"
            )
        }
        // These keys are written on both branches. Both order_type and service_type carry
        // serviceType, and payment_method_id is the option's id as text.
        ListUtils.putParam(params, "order_type", paymentRequest.serviceType)
        ListUtils.putParam(params, "payment_method_id", zPayOnDelivery.id.toString())
        ListUtils.putParam(params, "country_id", paymentRequest.countryId)
        ListUtils.putParam(params, "service_type", paymentRequest.serviceType)
        ListUtils.putParam(params, "order_id", paymentRequest.orderId)
        ListUtils.putParam(params, "amount", paymentRequest.amount)
        ListUtils.putParam(params, "payments_hash", paymentRequest.paymentsHash)
        ListUtils.putParam(params, "phone", paymentRequest.phone)
        ListUtils.putParam(params, "city_id", paymentRequest.cityId)
        ListUtils.putParam(
            params,
            "city_name",
            paymentRequest.cityName
        )
        ListUtils.putParam(params, "address", paymentRequest.address)
        ListUtils.putParam(params, "promo_code", paymentRequest.promoCode)
        ListUtils.putParam(params, "res_cft", paymentRequest.resCFT)
        ListUtils.putParam(params, "email", paymentRequest.email)
        ListUtils.putParam(params, "gateway_info", paymentRequest.gatewayInfo)
        return params
    }

    /**
     * Uses pay_on_delivery for both type arguments and displayName for both the title and the
     * display text, and keeps the option itself as the payment object.
     */
    override fun toPayOnDeliveryInstrument(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument {
        return PaymentInstrument(
            zPayOnDelivery.displayName, zPayOnDelivery.imageUrl,
            "pay_on_delivery",
            zPayOnDelivery.id.toString(),
            zPayOnDelivery.subtitle,
            zPayOnDelivery.subtitleColor,
            zPayOnDelivery.description,
            zPayOnDelivery.descriptionColor,
            zPayOnDelivery.status.toString(),
            zPayOnDelivery,
            "pay_on_delivery",
            zPayOnDelivery.displayName
        )
    }
}
