package app.postorder.payment

import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interface defining network requests for the post-order payment flow.
 */
interface PaymentService {

    /**
     * Fetches the current payment status.
     * @param body HTTP request body containing status-related parameters.
     */
    @POST("order/get_payments_status.json")
    suspend fun postPaymentStatus(@Body body: RequestBody): PostOrderPaymentStatusWrapper

    /**
     * Submits payment details and returns the transaction response.
     * @param body HTTP request body containing payment-related parameters.
     */
    @POST("pod/payment")
    suspend fun postPayment(@Body body: RequestBody): PostOrderPaymentResponse
}
