/*
 * Keeps the link's params and sends them with both the cart fetch and the order call. It exposes
 * the latest fetched cart as read-only LiveData that the view model adds as a source. Through
 * CartPaymentSource it also serves the order and status calls that the payment helper makes.
 */
package com.library.zomato.ordering.dine.suborderCart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.api.OrderUtils
import app.client.main.payments.data.CartPaymentSource
import app.lornevio.cart.CartPaymentApi
import com.application.zomato.lorneVioV3.data.LorneVioV3PaymentStatusResponse
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import java.util.HashMap

/**
 * Loads the table's cart for the link's parameters and places its payment; the payment's status
 * is the dining payments' own (cashless) status call.
 */
class DineSuborderCartRepository(
    private val params: Map<String, String>?,
    private val service: DineSuborderCartService,
    private val paymentApi: CartPaymentApi
) : CartPaymentSource {

    /**
     * Private and writable here; others get only the read-only pageLiveData below.
     */
    private val page = MutableLiveData<DineSuborderCartPageModel>()
    val pageLiveData: LiveData<DineSuborderCartPageModel> = page

    /** Fetches the cart; a failed call throws to the caller. */
    suspend fun fetchCart(): DineSuborderCartPageModel {
        // The params are copied into a fresh map, so a null map sends an empty form and the stored
        // params are never changed.
        val body = HashMap<String, String>()
        params?.let { body.putAll(it) }
        val response = service.fetchCart(OrderUtils.buildFormBody(body).build())
        // The post reaches observers later on the main thread, while the caller gets the same page
        // at once; a failed call throws before this, so the last page stays.
        page.postValue(response)
        return response
    }

    override suspend fun placeOrder(requestBody: Map<String, String>?): ZomatoPayPlaceOrderResponse? {
        val body = HashMap<String, String>()
        params?.let { body.putAll(it) }
        // The request's entries go in after the params, so on a shared key the request wins: a
        // params value of 7 and a request value of 8 send 8.
        requestBody?.let { body.putAll(it) }
        return service.makePayment(OrderUtils.buildFormBody(body).build())
    }

    /**
     * The status call uses CartPaymentApi, not the cart service, and returns the response inside
     * its result, which may be null.
     */
    override suspend fun getPaymentStatus(queryParams: HashMap<String, String>): LorneVioV3PaymentStatusResponse? =
        paymentApi.getTransactionStatus(OrderUtils.buildFormBody(queryParams).build()).response
}
