/*
 * Adapts CartPaymentApi to CartPageRemoteSource. Each method turns a string map into a form body
 * through OrderUtils.buildFormBody and forwards it to one endpoint call. Only the cart page call
 * also sends LocaleInfo's locale params.
 */
package com.application.zomato.lorneVioV3.network

import app.auth.json.LocaleInfo
import app.actions.api.OrderUtils
import app.client.main.payments.data.CartPaymentData
import app.lornevio.cart.CartPaymentApi
import pay.cart.fetcher.CartPageRemoteSource
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3PaymentStatusResponse

class LorneVioV3FetcherImpl (val service: CartPaymentApi): CartPageRemoteSource {

    override suspend fun fetchCartPageData(requestBody: Map<String, String>): LorneVioV3CartPageResponse {
        return service.getRestaurantCart(OrderUtils.buildFormBody (requestBody).build(), LocaleInfo.getLocaleParams())
    }

    /**
     * Returns the wrapper's response field, so a reply whose "response" key is missing gives null.
     */
    override suspend fun getPaymentStatus(queryParams: HashMap<String, String>): LorneVioV3PaymentStatusResponse? {
        return service.getTransactionStatus(OrderUtils.buildFormBody (queryParams).build()).response
    }

    override suspend fun fetchCartSummaryData(queryParams: Map<String, String>): CartPaymentData? {
        return service.getPaymentConfirmationDialog(OrderUtils.buildFormBody (queryParams).build())
    }

    /**
     * requestBody may be null and is passed to buildFormBody as it is.
     */
    override suspend fun placeOrder(requestBody: Map<String, String>?): ZomatoPayPlaceOrderResponse? {
        return service.makePayment(OrderUtils.buildFormBody(requestBody).build())
    }

}
