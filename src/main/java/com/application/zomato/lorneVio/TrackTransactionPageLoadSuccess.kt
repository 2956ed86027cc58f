/*
 * On invoke, passes the source and order id as var3 and var4 to trackCartEvents under the key
 * page_success, for the JUMBO tables.
 */
package com.application.zomato.lorneVio

import com.library.zomato.ordering.watch.TrackingDestination
import com.zomato.ui.atomiclib.uitracking.TrackingData

class TrackTransactionPageLoadSuccess(
    private val source: String?,
    private val orderId: String,
    private val trackingDataList: List<TrackingData>?
) : Function0<Unit> {

    override fun invoke() {
        val analyticsParams = mutableMapOf<String, String>()
        // A null source is sent as an empty string. addCommonParams is not called here, so no
        // location or SDK keys are added, and the send runs on whichever thread invokes this.
        analyticsParams["var3"] = source.orEmpty()
        analyticsParams["var4"] = orderId
        LorneVioTrackingHelper.trackCartEvents(
            trackingDataList,
            "page_success",
            analyticsParams,
            TrackingDestination.JUMBO
        )

    }
}
