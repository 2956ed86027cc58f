/*
 * Continues the calculate-cart step by asking the payment SDK client for the default payment
 * method. The request is built from finalPaymentsData. The result goes to a DefaultPaymentHandler
 * holding the repository, the calculated cart and the pay-later callback.
 */
package com.library.zomato.ordering.menucart.repo

import app.ordering.library.features.menucart.CartActionCallback
import app.cart.payment.DefaultPaymentHandler
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

internal class ContinueCalculateCartFlowLambda(
    private val finalPaymentsData: PaymentsData,
    private val cartRepo: CartRepoImpl,
    private val paymentsData: PaymentsData,
    private val calculateCart: NetworkResource<*>,
    private val payLaterHelper: CartActionCallback
) {
    operator fun invoke() {
        // calculateCart.data must be a non-null CalculateCart, or the cast throws before any
        // request is sent. Numeric and boolean fields are passed on in their string forms.
        cartRepo.paymentSdkClient.fetchDefaultPaymentMethod(
            DefaultPaymentHandler(
                cartRepo,
                calculateCart.data as CalculateCart,
                payLaterHelper
            ),
            DefaultPaymentMethodRequest(
                finalPaymentsData.amount.toString(),
                finalPaymentsData.onlinePaymentFlag.toString(),
                finalPaymentsData.paymentMethodID,
                finalPaymentsData.paymentMethodType,
                finalPaymentsData.criteria,
                finalPaymentsData.phone,
                finalPaymentsData.forceActiveCheck.toString(),
                finalPaymentsData.creditsUsed.toString(),
                finalPaymentsData.cityId.toString(),
                finalPaymentsData.additionalParams
            )
        )
    }
}
