/*
 * Bridges one LifecycleAwarePoller result into a suspended coroutine by resuming the given
 * continuation with a Resource. It pairs that Resource with the value the shared attempt counter
 * holds at that moment. The result counts as success only when the response is non-null, its
 * status equals "success" and its orderID is non-blank. Any other response, and any failure,
 * resumes with an error.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<TipsPaymentStatusResponse>, Int?>>,
    private val attemptRef: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller.Callback<Any?> {
    override fun onResponse(response: Any?) {
        response as TipsPaymentStatusResponse?
        @Suppress("MoveVariableDeclarationIntoWhen")
        val status = response?.status
        when {
            response == null || status != "success" -> {
                val res: Resource<TipsPaymentStatusResponse> = Resource.error(response?.message)
                continuation.resume(res to attemptRef.element)
            }
            // Example: a "success" status with a blank or null orderID still yields an error that
            // carries the response's message.
            response.orderID?.isNotBlank() != true -> {
                val res: Resource<TipsPaymentStatusResponse> = Resource.error(response.message)
                continuation.resume(res to attemptRef.element)
            }
            else -> {
                val res = Resource.success(response)
                continuation.resume(res to attemptRef.element)
            }
        }
    }

    override fun onFailure(e: Exception?) {
        val res: Resource<TipsPaymentStatusResponse> = Resource.error()
        continuation.resume(res to attemptRef.element)
    }
}
