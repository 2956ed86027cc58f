/*
 * Polls the payment status API for one order and repeats while the returned status is "pending".
 * Each doWork call sends the order id, status, reference id, the current retryCount and the events
 * tag. Both hooks copy the server's retryCount into this shared field for the next request,
 * falling back to 4 when the response or field is null.
 */
package com.application.zomato.zomaland.cartpaymentsdk.helpers

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import payment.api.PaymentStatusApi
import payment.response.ZomalandPaymentStatusResponse as PaymentStatusResponse
import java.util.concurrent.TimeUnit

class ZomalandPaymentStatusPoller(
    private val orderId: String,
    private val status: String,
    private val referenceId: String?,
) : LifecycleAwarePoller<PaymentStatusResponse?>() {

    private var retryCount: Int = 0
    private val api = RetrofitHelper.createService(PaymentStatusApi::class.java)

    override suspend fun doWork(): PaymentStatusResponse? {
        return api.getPaymentStatus(orderId, status, referenceId, retryCount, EVENTS)
    }

    override fun nextIntervalDelayInMillis(apiResponse: PaymentStatusResponse?): Long {
        // The server's pollInterval is in seconds, so 3 becomes 3000 ms; a missing interval gives
        // 0.
        retryCount = apiResponse?.response?.retryCount ?: 4
        return TimeUnit.SECONDS.toMillis(apiResponse?.response?.pollInterval?.toLong() ?: 0)
    }

    override fun shouldContinuePolling(apiResponse: PaymentStatusResponse?): Boolean {
        retryCount = apiResponse?.response?.retryCount ?: 4
        val orderStatus = apiResponse?.response?.status
        return orderStatus == "pending"
    }

    companion object {
        private const val EVENTS = "ZOMALAND"
    }
}
