/*
 * Polls the payment-status endpoint on the lifecycle-aware poller's schedule. doWork builds each
 * request from the base params plus the server's last retry count. shouldContinuePolling stores
 * that count in the ref it shares with the callback, so both the next request and the final result
 * carry it. Polling goes on only while the status is "pending" and the response reports retries
 * left.
 */
package app.lornevio.cart.payment.polling

import com.library.zomato.ordering.payment.PaymentResult
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class PaymentStatusPoller(
    private val baseParams: HashMap<String, String>,
    private val retryCountRef: Ref.ObjectRef<Int?>,
    private val paymentHelper: LorneVioV2CartPaymentHelperImpl,
    tag: String,
) : LifecycleAwarePoller<PaymentResult>() {
    override suspend fun doWork(): PaymentResult? {
        // A fresh map is built on each call, so retry_count never leaks into baseParams.
        val params = hashMapOf<String, String>()
        params.putAll(baseParams)
        if (retryCountRef.element != null) {
            // retry_count is added only once a count has been stored; a null ref sends the base
            // params alone.
            params.put("retry_count", retryCountRef.element.toString())
        }
        return paymentHelper.fetcher.getPaymentStatus(params)
    }

    override fun nextIntervalDelayInMillis(result: PaymentResult?): Long {
        // The server's delay is in seconds; for example, a delay of 3 gives 3000 ms, and a missing
        // result or delay gives 0.
        return TimeUnit.SECONDS.toMillis(result?.delay?.toLong() ?: 0)
    }

    override fun shouldContinuePolling(result: PaymentResult?): Boolean {
        // The server's remaining retry count is sent back with the next request
        retryCountRef.element =  result?.retryCount
        // A pending result with a null or zero retryCount stops polling, for example status
        // "pending" with retryCount 0.
        return result?.status == "pending" && (result?.retryCount ?: 0) > 0
    }
}
