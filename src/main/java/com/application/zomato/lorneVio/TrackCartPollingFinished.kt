/*
 * On invoke, packs the result of a payment status poll into a map and sends it under the key
 * polling_finished to the JUMBO tables, through LorneVioTrackingHelper.trackCartEvents. As a
 * Function0<Unit>, an instance fixes all its values at construction and fits wherever a () -> Unit
 * is taken, such as executeAsync.
 */
package com.application.zomato.lorneVio

import com.library.zomato.ordering.watch.TrackingDestination
import com.zomato.ui.atomiclib.uitracking.TrackingData

class TrackCartPollingFinished(
    val tipAmount: String,
    val paymentOrderId: String,
    val inputAmount: String,
    val finalAmount: String,
    val onlineCart: Boolean,
    val pollingTime: Long,
    val pollingRetryCount: Int,
    val finalPollResult: String,
    val sdkVersion: String,
    val trackingDataList: List<TrackingData>?

) : Function0<Unit> {

    override fun invoke() {
        val map = LinkedHashMap<String, String>()
        map["var3"] = tipAmount
        map["var4"] = paymentOrderId
        map["var6"] = inputAmount
        map["var7"] = finalAmount
        map["var10"] = if (onlineCart) "1" else "0"
        // Polling time, retry count and final result are sent as var12, var13 and var14;
        // addCommonParams then adds var8, var9 and var15.
        map["var12"] = pollingTime.toString()
        map["var13"] = pollingRetryCount.toString()
        map["var14"] = finalPollResult
        LorneVioTrackingHelper.addCommonParams(map, sdkVersion)
        LorneVioTrackingHelper.trackCartEvents(
            trackingDataList,
            "polling_finished",
            map,
            TrackingDestination.JUMBO
        )
    }
}
