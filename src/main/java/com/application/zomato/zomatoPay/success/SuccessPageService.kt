package com.application.zomato.zomatoPay.success

import com.application.zomato.lorneVio.success.models.LorneVioSuccessData
import retrofit2.http.GET
import retrofit2.http.Query

/** The pay-at-restaurant success page of a paid order (the path is this build's, after the page's name). */
interface SuccessPageService {
    @GET("cashless/success_page")
    suspend fun getSuccessPage(@Query("order_id") orderId: String, @Query("source") source: String?): LorneVioSuccessData
}
