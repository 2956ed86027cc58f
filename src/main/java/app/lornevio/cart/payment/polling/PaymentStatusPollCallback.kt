/*
 * Turns the outcome of one payment-status poll into a resumed coroutine. Each callback resumes the
 * waiting continuation with a Resource paired with the retry count read from the ref it shares
 * with the poller. Only a result whose status is "success" and whose order id is non-blank becomes
 * Resource.success. Any other status, a null result, a blank order id or a poll failure becomes
 * Resource.error.
 */
package app.lornevio.cart.payment.polling

import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.Pair
import kotlin.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<PaymentResult>, Int?>>,
    private val retryCountRef: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller.Callback<PaymentResult> {
    override fun onResponse(result: PaymentResult?) {
        if (result?.status != "success") {
            // A null result has a null status, so it takes this error branch as well.
            continuation.resumeWith(Result.success(Resource.error<PaymentResult>() to retryCountRef.element))
        } else {
            // STATUS == SUCCESS
            if (result?.orderID.isNullOrBlank()) {
                // SKIPPING AS ORDER_ID IS NOT PRESENT
                continuation.resumeWith(Result.success(Resource.error<PaymentResult>() to retryCountRef.element))
            } else {
                // result cannot be null here, because a null result has already failed the status
                // check above.
                continuation.resumeWith(
                    Result.success(
                        Resource.success(result!!) to retryCountRef.element,
                    ),
                )
            }
        }
    }

    override fun onFailure(e: Exception?) {
        // A failed poll is not thrown to the waiting coroutine; it resumes normally with an error
        // Resource and the last known retry count.
        continuation.resumeWith(Result.success(Resource.error<PaymentResult>() to retryCountRef.element))
    }
}
