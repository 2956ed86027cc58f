package app.postorder.payment

import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusWrapper
import java.util.HashMap

/**
 * Interface for handling post-order payment-related network requests.
 */
interface PaymentStatusApi {

    /**
     * Submits payment details and returns the response.
     * @param body The request parameters.
     */
    suspend fun submitPayment(body: HashMap<String, String>): PostOrderPaymentResponse

    /**
     * Retrieves the current status of a payment transaction.
     * @param body The request parameters.
     */
    suspend fun getPaymentStatus(body: HashMap<String, String>): PostOrderPaymentStatusWrapper
}
