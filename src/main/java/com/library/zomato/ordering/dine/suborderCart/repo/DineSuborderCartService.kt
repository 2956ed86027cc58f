package com.library.zomato.ordering.dine.suborderCart.repo

import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The dine-in table cart's calls: the table's cart, and the order that pays it. */
interface DineSuborderCartService {

    @POST("dine/cart")
    suspend fun fetchCart(@Body body: RequestBody): DineSuborderCartPageModel

    @POST("dine/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse
}
