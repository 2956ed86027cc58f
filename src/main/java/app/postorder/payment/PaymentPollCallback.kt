/*
 * Bridges a LifecycleAwarePoller callback into a suspended coroutine. Each response or failure
 * resumes the continuation with a Resource paired with the attempt count read from attemptRef at
 * that moment. The Result is always a success, so failures reach the awaiting caller as an error
 * Resource rather than a thrown exception.
 */
package app.postorder.payment

import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentPollCallback(
    val continuation: CancellableContinuation<Pair<Resource<PostOrderPaymentStatusResponse>, Int>>,
    val attemptRef: Ref.ObjectRef<Int>
) : LifecycleAwarePoller.Callback<PostOrderPaymentStatusResponse> {
    override fun onResponse(response: PostOrderPaymentStatusResponse?) {
        // Succeeds only when the status is "success" and an order id is present
        val resource: Resource<PostOrderPaymentStatusResponse> =
            if (response != null && response.status == "success" && !response.orderID.isNullOrBlank()) {
                Resource.success(response)
            } else {
                // A null response produces an error whose message is null.
                Resource.error(response?.message)
            }
        // attemptRef is shared and mutable, so this pairs the result with whatever count its owner
        // has stored by the time the callback runs.
        val result = Pair(resource, attemptRef.element)
        continuation.resumeWith(Result.success(result))
    }

    override fun onFailure(error: java.lang.Exception?) {
        val resource: Resource<PostOrderPaymentStatusResponse> = Resource.error()
        val result = Pair(resource, attemptRef.element)
        continuation.resumeWith(Result.success(result))
    }
}
