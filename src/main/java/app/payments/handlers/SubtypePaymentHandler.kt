/*
 * Adapts a generic payment subtype into the app's payment flow, using the type carried on the
 * instrument rather than a fixed method name. The parameter builder has two branches. Without
 * credits the instrument's type is the payment method; with credits the order goes through a self
 * wallet, recharged using that type. Both the parameters and the built instrument use "0" as the
 * payment method id, so the subtype is told apart only by its type. No state is kept between
 * calls.
 */
package app.payments.handlers

import android.content.Context
import app.payment.instrument.InstrumentSelection
import app.payment.adapter.SubtypePaymentAdapter
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import app.auth.social.ListUtils

class SubtypePaymentHandler : SubtypePaymentAdapter {

    /**
     * Always returns InstrumentSelection(true) without reading its arguments.
     */
    override fun buildSubtypeView(
        context: Context,
        instrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): InstrumentSelection {
        return InstrumentSelection(true)
    }

    override fun buildSubtypeParams(
        paymentRequest: PaymentRequest,
        instrument: PaymentInstrument
    ): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Credits of zero or less put instrument.paymentMethodType here directly. Positive credits
        // instead mark a wallet recharge of transactionAmount that uses that type as
        // recharge_method_type.
        if (ListUtils.parseFloat(paymentRequest.credits) <= 0f) {
            ListUtils.putParam(params, "payment_method_type", instrument.paymentMethodType)
        } else {
            ListUtils.putParam(
                params,
                "payment_method_type",
                "wallet"
            )
            ListUtils.putParam(params, "wallet_type", "self")
            ListUtils.putParam(params, "recharge", "1")
            ListUtils.putParam(params, "recharge_amount", paymentRequest.transactionAmount)
            ListUtils.putParam(params, "recharge_method_type", instrument.paymentMethodType)
        }
        ListUtils.putParam(params, "order_type", paymentRequest.serviceType)
        // The id is fixed to "0" here and in toSubtypeInstrument, so the params and the instrument
        // agree.
        ListUtils.putParam(params, "payment_method_id", "0")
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
     * The subtype's type fills both type arguments and its displayText both label arguments; the
     * subtype itself is kept as the payment object.
     */
    override fun toSubtypeInstrument(generic: Subtype): PaymentInstrument {
        return PaymentInstrument(
            generic.displayText,
            generic.imageUrl,
            generic.type,
            "0",
            generic.subtitle,
            generic.subtitleColor,
            generic.description,
            generic.descriptionColor,
            generic.status.toString(),
            generic,
            generic.type,
            generic.displayText,

        )
    }

}
