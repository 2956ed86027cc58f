/*
 * Adapts each CartFetcher call to LorneVioService. The caller's string map is turned into a form
 * body through ZUtil.getFormBuilderFromHashMap and sent, and the service's result is returned
 * directly, except for payment status, where only its response field is passed back. The class
 * keeps no state beyond the service, so its methods may be called in any order.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import app.client.main.checkout.data.CartPaymentData
import app.client.main.pay.cart.domain.CartFetcher
import app.auth.token.NetworkUtils
import app.actions.api.ZUtil
import app.lornevio.LorneVioService
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PaymentStatusResponse

class LorneVioV2CartFetcherImpl(private val service: LorneVioService) : CartFetcher {

    /**
     * Only the cart fetch also sends NetworkUtils.getVersionMap() as a second argument.
     */
    override suspend fun fetchCart(map: Map<String, String>): ZomatoPayV2CartPageData {
        return service.fetchCart(
            ZUtil.getFormBuilderFromHashMap(map).build(),
            NetworkUtils.getVersionMap()
        )
    }

    override suspend fun getPaymentStatus(map: HashMap<String, String>): LorneVioV2PaymentStatusResponse? {
        return service.getPaymentStatus(
            ZUtil.getFormBuilderFromHashMap(map).build()
        ).response
    }

    override suspend fun sendFirstTimeVisitDialogState(map: HashMap<String, String>) {
        service.sendFirstTimeVisitDialogState(ZUtil.getFormBuilderFromHashMap(map).build())
    }

    override suspend fun fetchPaymentData(map: HashMap<String, String>): CartPaymentData? {
        return service.getCartPaymentData(ZUtil.getFormBuilderFromHashMap(map).build())
    }

    override suspend fun placeOrder(map: Map<String, String>?): ZomatoPayPlaceOrderResponse? {
        return service.placeOrder(ZUtil.getFormBuilderFromHashMap(map).build())
    }
}
