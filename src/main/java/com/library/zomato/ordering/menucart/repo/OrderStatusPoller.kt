/*
 * Polls the payment status of one order until the server reports no retries left. Each doWork
 * sends the previous retry count, stores the new one and returns the payment payload. The base
 * poller then uses that payload to pick the next delay and decide whether to continue.
 * onPollerStarted clears the count, so a fresh start sends null.
 */
package com.library.zomato.ordering.menucart.repo

import app.ordering.library.common.core.OrderStatusService
import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class OrderStatusPoller(val orderID : String,val source : String?) : LifecycleAwarePoller<Any?>() {
    var retryCount : Int?= null

    override fun nextIntervalDelayInMillis(lastResponse: Any?): Long {
        val response = lastResponse as GetOrderStatusPayment?
        val pollInterval = response?.pollInterval ?: 0
        // The interval arrives in seconds, so 5 becomes 5000 ms, and a missing interval gives 0.
        return TimeUnit.MILLISECONDS.convert(pollInterval.toLong(), TimeUnit.SECONDS)
    }

    override suspend fun doWork(): Any? {
        val response = api.getOrderPaymentStatus(orderID, retryCount?.toString(), source) as GetOrderPaymentStatusResponse?
        val payment = response?.response
        retryCount = payment?.retryCount
        return payment
    }

    /**
     * A null payload or a retry count of zero or less stops polling.
     */
    override fun shouldContinuePolling(lastResponse: Any?): Boolean {
        val response = lastResponse as GetOrderStatusPayment?
        return (response?.retryCount ?: 0) > 0
    }

    override fun onPollerReStarted(lastResponse: Any?) {
        val response = lastResponse as GetOrderStatusPayment?
        super.onPollerReStarted(response)
        "OrderId = $orderID Poll Interval ${response?.pollInterval} Current Retry Count ${response?.retryCount}"
    }

    override fun onPollerStarted() {
        retryCount = null
    }

    companion object {
        /**
         * The companion object holds one service instance that every poller shares.
         */
        private val api =
            RetrofitHelper.createService(OrderStatusService::class.java) as OrderStatusService
    }
}
