package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponseWrapper
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The donation cart's payment calls on the app's API: make the donation's order (its id and
 * payment hash) and ask for that order's payment status. The fields go up as a form.
 */
interface FeedingIndiaCartPaymentFetcher {
    @FormUrlEncoded
    @POST("feeding_india/payment_details")
    suspend fun fetchPaymentDetails(@FieldMap params: HashMap<String, String>): ZomatoPayPlaceOrderResponse

    @FormUrlEncoded
    @POST("feeding_india/payment_status")
    suspend fun fetchPaymentStatus(@FieldMap params: HashMap<String, String>): FeedingIndiaCartPaymentStatusResponseWrapper
}
