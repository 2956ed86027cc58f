package app.ordering.library.common.core

import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The payment status of a placed order, asked for while the payment is pending. retry_count
 * echoes the count of the previous answer (absent on the first call); source is the payment
 * method's name.
 */
interface OrderStatusService {
    @FormUrlEncoded
    @POST("order/get_payments_status.json")
    suspend fun getOrderPaymentStatus(
        @Field("order_id") orderId: String,
        @Field("retry_count") retryCount: String?,
        @Field("source") source: String?
    ): GetOrderPaymentStatusResponse
}
