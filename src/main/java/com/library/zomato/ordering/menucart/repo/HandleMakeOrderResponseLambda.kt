/*
 * Routes a make-order response to one of two SDK payment paths on the repository, chosen by the
 * payment version in the response's config. Both paths receive the same payment instrument,
 * pre-order request and eligibility info. Both also get a post-order request built from the order
 * id and payments hash turned into strings.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.MakeOrderPaymentConfigData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class HandleMakeOrderResponseLambda(
    private val response: MakeOnlineOrderResponse,
    private val cartRepo: CartRepoImpl,
    private val paymentMethodModel: PaymentInstrument,
    private val preMakeOrderModel: PreOrderPaymentRequest,
    private val extraEligibilityInfo: HashMap<String, Any?>
) {
    operator fun invoke() {
        // The match against the V2 constant ignores case. A missing config or version never
        // matches, so such responses take the other path.
        if (MakeOrderPaymentConfigData.MAKE_ORDER_PAYMENT_VERSION_V2.equals(response.makeOrderPaymentConfig?.paymentVersion, ignoreCase = true)) {
            cartRepo.makeOnlinePaymentThroughSDKV2(
                paymentMethodModel = paymentMethodModel,
                preMakeOrderModel = preMakeOrderModel,
                postMakeOrderModel = PostOrderPaymentRequest(
                    "${response.orderID}",
                    "${response.paymentsHash}"
                ),
                makeOrderResponseV2 = response,
                extraEligibilityInfo = extraEligibilityInfo
            )
        } else {
            // The arguments here are the same as in the V2 call, except that the response is
            // passed as makeOrderResponse.
            cartRepo.makeOnlinePaymentThroughSDK(
                paymentMethodModel = paymentMethodModel,
                preMakeOrderModel = preMakeOrderModel,
                postMakeOrderModel = PostOrderPaymentRequest(
                    "${response.orderID}",
                    "${response.paymentsHash}"
                ),
                makeOrderResponse = response,
                extraEligibilityInfo = extraEligibilityInfo
            )
        }
    }
}
