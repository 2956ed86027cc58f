/*
 * Builds the parameters for paying straight from the user's own wallet, along with a view step
 * that always returns a fixed selection. Unlike the other handlers, it has no credits check and no
 * recharge: every call produces a self wallet payment with method id "0". The request fields are
 * copied one by one into a single HashMap that is returned.
 */
package app.payments.handlers

import android.content.Context
import app.payment.instrument.InstrumentSelection
import app.payment.adapter.PaymentRequestAdapter
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import app.auth.social.ListUtils

class WalletPaymentHandler : PaymentRequestAdapter {

    /**
     * Returns InstrumentSelection(true) without reading the context or the request.
     */
    override fun buildRequestView(
        context: Context,
        paymentRequest: PaymentRequest
    ): InstrumentSelection {
        return InstrumentSelection(true)
    }

    /**
     * The map always holds payment_method_id "0", payment_method_type wallet and wallet_type self.
     * It never writes the recharge or gateway_info keys.
     */
    override fun buildRequestParams(paymentRequest: PaymentRequest): HashMap<String, String> {

        val build: HashMap<String, String> = HashMap<String, String>()
        ListUtils.putParam(build, "payment_method_id", "0")
        ListUtils.putParam(build, "payment_method_type", "wallet")
        ListUtils.putParam(build, "wallet_type", "self")
        // order_type is set from serviceType, and service_type below gets the same value.
        ListUtils.putParam(
            build,
            "order_type",
            paymentRequest.serviceType
        )
        // l through l6 are just other names for build, so every put lands in the one map that is
        // returned.
        val l: HashMap<String, String> = build
        val cCountryId: String? = paymentRequest.countryId
        ListUtils.putParam(
            l,
            "country_id",
            cCountryId
        )

        val l2: HashMap<String, String> = build
        val cServiceType: String? = paymentRequest.serviceType
        ListUtils.putParam(
            l2,
            "service_type",
            cServiceType
        )

        val l3: HashMap<String, String> = build
        val cOrderId: String? = paymentRequest.orderId
        ListUtils.putParam(
            l3,
            "order_id",
            cOrderId
        )

        val l4: HashMap<String, String> = build
        val cAmount: String? = paymentRequest.amount
        ListUtils.putParam(
            l4,
            "amount",
            cAmount
        )

        val l5: HashMap<String, String> = build
        val cPaymentHash: String? = paymentRequest.paymentsHash
        ListUtils.putParam(
            l5,
            "payments_hash",
            cPaymentHash
        )
        val l6: HashMap<String, String> = build
        val cPhoneNumber: String? = paymentRequest.phone
        ListUtils.putParam(
            l6,
            "phone",
            cPhoneNumber
        )

        // From here the puts write to build directly. Because a HashMap keeps no insertion order,
        // the order of these calls does not change the result.
        val cCityId: String? = paymentRequest.cityId
        ListUtils.putParam(
            build,
            "city_id",
            cCityId
        )

        val cCityName: String? = paymentRequest.cityName
        ListUtils.putParam(
            build,
            "city_name",
            cCityName
        )


        val cAddress: String? = paymentRequest.address
        ListUtils.putParam(
            build,
            "address",
            cAddress
        )

        val cPromoCode: String? = paymentRequest.promoCode
        ListUtils.putParam(
            build,
            "promo_code",
            cPromoCode
        )

        val cResCFT: String? = paymentRequest.resCFT
        ListUtils.putParam(
            build,
            "res_cft",
            cResCFT
        )

        val cEmail: String? = paymentRequest.email
        ListUtils.putParam(
            build,
            "email",
            cEmail
        )

        return build
    }

}
