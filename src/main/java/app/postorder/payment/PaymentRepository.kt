/*
 * Implements PaymentStatusApi by turning each parameter map into a request body with
 * OrderUtils.buildFormBody and sending it through the matching PaymentService POST call. Both
 * suspend functions return the parsed response, and any exception from the call reaches the
 * caller, since nothing here catches it.
 */
package app.postorder.payment

import app.actions.api.OrderUtils
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusWrapper
import java.util.HashMap

class PaymentRepository(val service: PaymentService) : PaymentStatusApi {
    override suspend fun getPaymentStatus(body: HashMap<String, String>): PostOrderPaymentStatusWrapper {
        val formBody = OrderUtils.buildFormBody(body).build();
        return this.service.postPaymentStatus(formBody);
    }

    override suspend fun submitPayment(body: HashMap<String, String>): PostOrderPaymentResponse {
        val formBody = OrderUtils.buildFormBody(body).build();
        return this.service.postPayment(formBody);
    }
}
