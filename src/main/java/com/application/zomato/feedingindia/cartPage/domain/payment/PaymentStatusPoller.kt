/*
 * Repeats the status fetch for one order and carries the server's latest retry_count into each
 * next request through a Ref that requestPaymentStatus also reads.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class PaymentStatusPoller(private val params: HashMap<String, String>, private val retryRef: Ref.ObjectRef<Int?>, private val owner: FeedingIndiaCartPaymentHelperImpl, orderId: String?) : LifecycleAwarePoller<Any?>() {
    override suspend fun doWork(): FeedingIndiaCartPaymentStatusResponse? {
        // The first call sends no retry_count because the Ref starts as null.
        val params = HashMap<String, String>()
        params.putAll(this.params)

        retryRef.element?.let { retryCount ->
            params["retry_count"] = retryCount.toString()
        }

        return owner.fetcher.fetchPaymentStatus(params).response
    }

    override fun nextIntervalDelayInMillis(response: Any?): Long? {
        // A poll_interval of 3 waits 3000 ms; a null reply or a missing interval gives 0 ms.
        return TimeUnit.SECONDS.toMillis(((response as FeedingIndiaCartPaymentStatusResponse?)?.delay ?: 0).toLong())
    }

    override fun shouldContinuePolling(response: Any?): Boolean {
        val responseWrapper = response as FeedingIndiaCartPaymentStatusResponse?
        retryRef.element = responseWrapper?.retryCount
        // Both conditions must hold, so "pending" with retryCount 0 stops polling, and a null
        // reply stops it too.
        return responseWrapper?.status == "pending" && (responseWrapper?.retryCount ?: 0) > 0
    }
}
