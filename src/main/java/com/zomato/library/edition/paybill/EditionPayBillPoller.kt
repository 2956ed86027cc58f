/*
 * Polls the bill-pay status endpoint for one order and keeps going while the server reports
 * retries left. Each doWork call sends the order ID with the last retry count the server returned,
 * stores the new count, and returns the response. The two overrides below decide from that
 * response whether to poll again and how long to wait first.
 */
package com.zomato.library.edition.paybill

import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class EditionPayBillPoller(
    private val service: EditionApi, private var orderID: String
) : LifecycleAwarePoller<Any?>() {
    /**
     * This is null until the first response arrives, so the first poll sends no retry count.
     */
    private var retryCount: Int? = null

    override suspend fun doWork(): Any? {
        val response: EditionPayBillPollerResponse =
            service.fetchBillpayStatus(EditionDeeplinkRouter.getBillpayStatusPath(), EditionPayBillPollerRequest(orderID, retryCount))
        // The retry count from the server is sent back with the next poll.
        retryCount = response.retryCount
        return response
    }

    /**
     * poll_interval is in seconds, so 5 becomes 5000 ms. A null response or a null interval gives
     * 0 ms.
     */
    override fun nextIntervalDelayInMillis(response: Any?) =
        TimeUnit.SECONDS.toMillis((response as EditionPayBillPollerResponse?)?.pollInterval?.toLong() ?: 0)

    override fun shouldContinuePolling(response: Any?) =
        (response as EditionPayBillPollerResponse?)?.run {
            // A retry_count of 1 continues polling. A count of 0, a negative count or a null count
            // stops it.
            retryCount != null && retryCount > 0
        } ?: false
}
