package payment.api

import payment.response.ZomalandPaymentStatusResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Status of a festival ticket order's payment, asked again while it is pending. */
interface PaymentStatusApi {

    /** A null [referenceId] is left out of the request. */
    @FormUrlEncoded
    @POST("zomaland/payment-status")
    suspend fun getPaymentStatus(
        @Field("order_id") orderId: String,
        @Field("status") status: String,
        @Field("reference_id") referenceId: String?,
        @Field("retry_count") retryCount: Int,
        @Field("events") events: String
    ): ZomalandPaymentStatusResponse?
}
