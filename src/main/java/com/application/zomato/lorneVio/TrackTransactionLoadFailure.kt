/*
 * On invoke, sends a gold_special_transaction_page_load_failed AnalyticsEvent with the source as
 * var3 and the order id as var4.
 */
package com.application.zomato.lorneVio

import app.analytics.AnalyticsEvent

class TrackTransactionLoadFailure(
    private val source: String,
    private val orderId: String

) : Function0<Unit> {

    override fun invoke() {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "gold_special_transaction_page_load_failed"
        builder.var3 = source
        builder.var4 = orderId
        builder.send()
    }
}
