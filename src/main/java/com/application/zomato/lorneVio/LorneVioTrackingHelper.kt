/*
 * Builds string parameter maps for cart, tip, payment and status events and passes them to one of
 * two senders: ListUtils.trackTrackingData for a TrackingProvider, or trackCartEvents for a list
 * of TrackingData. Many builders run inside executeAsync, so the map is assembled and sent on a
 * background coroutine while the caller returns at once. trackTap, both logTipEvent overloads, the
 * status-page methods and the provider branch of trackCartLoadFailure send on the caller's thread.
 * Location and SDK version are added last through addCommonParams. In trackCartEvents, each
 * TrackingData supplies its own payload for the event key, which is merged with the built params
 * and sent to the CLEVERTAP or JUMBO destination.
 */
package com.application.zomato.lorneVio

import app.analytics2.EventTracker
import app.ui.json.helper.JsonHelpers
import app.core.ui.atoms.tracking.TrackingProvider
import app.auth.social.ListUtils
import app.analytics.core.Analytics as JumboTracker
import app.analytics.AnalyticsEvent
import app.actions.api.CartAnalytics
import app.location.LocationCacheManager
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.watch.TrackingDestination
import com.zomato.ui.atomiclib.uitracking.TrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LorneVioTrackingHelper : JsonHelpers {
    /**
     * Builders call this after setting their own keys, so var8, var9 and var15 are written last
     * and would replace any same-named key already in the map. Latitude and longitude are read
     * from LocationCacheManager at the moment of the call and turned into text by the string
     * templates.
     */
    fun addCommonParams(map: MutableMap<String, String>, sdkVersion: String) {
        LocationCacheManager.apply {
            map["var8"] = "$latitude"
            map["var9"] = "$longitude"
        }
        map["var15"] = sdkVersion
    }

    // Sends the payload for [key] of each tracking data, merged with the additional params, to the given destination
    fun trackCartEvents(
            trackingDataList: List<TrackingData>?,
            key: String,
            additionParams: MutableMap<String, String>,
            platform: TrackingDestination
    ) {
        trackingDataList?.forEach {
            // For JUMBO, an entry without a table name is skipped because that branch needs the
            // table to route the event; for CLEVERTAP a missing table name does not matter.
            // return@forEach moves on to the next entry rather than leaving the method.
            if (it.tableName.isNullOrEmpty() && platform != TrackingDestination.CLEVERTAP) return@forEach
            // Each entry holds its own payload per event key, for example "tap1" for the back
            // press. An entry with no eventNames or no payload for the key is skipped on the next
            // line, so one list can mix entries that react to different events.
            val trackingData = it.eventNames?.getPayload(key)
            if (trackingData.isNullOrEmpty()) return@forEach
            when (platform) {
                TrackingDestination.CLEVERTAP -> {
                    val commonPayload = it.commonPayload
                    val params = HashMap<String, Any>()
                    // The common payload, then the event payload, then the caller's params are
                    // added into one map, in that order.
                    params.addJsonEntries(commonPayload)
                    params.addJsonEntries(trackingData)
                    params.putAllSafe(additionParams)
                    // An event is created only when the merged map holds a String under "ename";
                    // otherwise cleverTapEvent stays null and nothing is sent for this entry.
                    val cleverTapEvent = (params["ename"] as? String)?.let { eventName ->
                        CartAnalytics.createEvent(eventName)
                    }
                    // Removed before the properties are attached, so the event name is not also
                    // sent as a property of its own event.
                    params.remove("ename")
                    cleverTapEvent?.addProperties(params)
                    cleverTapEvent?.let { resCleverTapEvent ->
                        EventTracker.track(resCleverTapEvent)
                    }
                }
                TrackingDestination.JUMBO -> {
                    it.tableName?.let { tableName ->
                        val commonPayload = it.commonPayload
                        val params = HashMap<String, Any>()
                        // Same merge order as the CLEVERTAP branch, but through
                        // addJsonWithBigDecimal instead of addJsonEntries.
                        params.addJsonWithBigDecimal(commonPayload)
                        params.addJsonWithBigDecimal(trackingData)
                        params.putAllSafe(additionParams)
                        // The table "jevent" is a special case: AnalyticsTracker turns the params
                        // into a JEvent, which is sent with trackJEvent. Any other table name goes
                        // to trackTableEvent with the raw map.
                        if (tableName == "jevent") {
                            val jevent = AnalyticsTracker.instance.toJEvent(params)
                            JumboTracker.trackJEvent(jevent, "")
                        } else {
                            JumboTracker.trackTableEvent(tableName, params)
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches the block in a GlobalScope coroutine on Dispatchers.Default and returns at once, so
     * the work is not tied to any screen's lifecycle. Because Default is a thread pool, two blocks
     * launched back to back may run at the same time and finish in either order. Any Throwable
     * from the block is caught and only printed, so a tracking error never reaches the caller.
     */
    fun executeAsync(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                block.invoke()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // To track Load Success of Cart
    fun trackCartLoadSuccess(trackingDataProvider: TrackingProvider?, previousSearchId: String, sdkVersion: String, source: String?, onlineCart: Boolean) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            // Only an offline cart sends var3, and a null source becomes an empty string; an
            // online cart leaves var3 out.
            if (!onlineCart) {
                params["var3"] = source.orEmpty()
            }
            params["var10"] = onlineCart.toFlag()
            params["var11"] = previousSearchId
            // Read when the background block runs, not when the method was called.
            params["var12"] = LocationCacheManager.getInstance().timestamp.toString()
            addCommonParams(params, sdkVersion)
            // With no provider, the map is built but never sent.
            trackingDataProvider?.let {
                ListUtils.trackTrackingData(AnalyticsTracker, it, "page_success", params)
            }
        }
    }

    // To track Laod Failure of Cart
    fun trackCartLoadFailure(trackingDataProvider: TrackingProvider?, resId: String, onlineCart: Boolean) {
        // With a provider, page_failure is sent on the caller's thread. The run fallback executes
        // whenever the let result is null, which covers a null provider. It then sends a separate
        // AnalyticsEvent in the background, with resId as var1, location as var8 and var9, and the
        // cart flag as var10.
        trackingDataProvider?.let {
            ListUtils.trackTrackingData(AnalyticsTracker, it, "page_failure")
        } ?: run {
            executeAsync {
                AnalyticsEvent.builder().apply {
                    eventName = "gold_special_cart_load_failed"
                    var1 = resId

                    LocationCacheManager.run {
                        setVar(8, "$latitude")
                        setVar(9, "$longitude")
                    }
                    setVar(10, onlineCart.toFlag())
                }.send()
            }
        }
    }

    // To track tap
    fun trackTap(trackingDataProvider: TrackingProvider, paymentMethod: String?) {
        val params = LinkedHashMap<String, String>()
        // var3 is set only for a non-null payment method; the event is sent synchronously either
        // way.
        paymentMethod?.let {
            params.put("var3", it)
        }
        ListUtils.trackTrackingData(AnalyticsTracker, trackingDataProvider, "tap", params)
    }

    // To track Capsule Start Typing
    fun trackCartCapsuleStartTyping(
            trackingDataProvider: TrackingProvider?,
            inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) {
        // Same map as the focus-loss event, but sent through the provider under the key
        // start_typing instead of to the JUMBO tables.
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            trackingDataProvider?.let {
                ListUtils.trackTrackingData(AnalyticsTracker, it, "start_typing", params)
            }
        }
    }

    // To track Capsule Focus Loss
    fun trackCartCapsuleFocusLoss(
            trackingDataList: List<TrackingData>?,
            inputAmount: String,
            finalAmount: String,
            sdkVersion: String,
            onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            // Goes to the JUMBO destination only, so trackCartEvents drops any entry in
            // trackingDataList that has no table name.
            trackCartEvents(trackingDataList, "focus_loss", params, TrackingDestination.JUMBO)
        }
    }

    // To track Attempt to Pay
    fun trackCartPayAttempt(
            trackingDataProvider: TrackingProvider?,
            paymentCategory: String, inputAmount: String, finalAmount: String, sdkVersion: String, currentPromoCode: String?, currentPromoCodeState: String?, onlineCart: Boolean, trigger: String
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var4"] = paymentCategory
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            // A second map is passed next to params and numbers its keys differently. Here
            // finalAmount is var5 and inputAmount is var6, while in params they are var7 and var6.
            // The promo code and its state are added only for an offline cart, as empty strings
            // when null.
            val map = LinkedHashMap<String, String>()
            map["var5"] = finalAmount
            map["var6"] = inputAmount
            if (!onlineCart) {
                map["var7"] = currentPromoCode.orEmpty()
                map["var8"] = currentPromoCodeState.orEmpty()
            }
            map["var10"] = if (!onlineCart) "0" else "1"
            trackingDataProvider?.let {
                // trigger is the event key looked up in the provider's tracking data, so the
                // caller chooses which pay event this becomes.
                ListUtils.trackTrackingData(AnalyticsTracker, it, trigger, params, map)
            }
        }
    }

    // To track Retry Attempt to Pay
    fun trackCartRetryPayAttempt(
            trackingDataList: List<TrackingData>?,
            paymentCategory: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            // Unlike the first attempt, the retry carries the tip as var3 and goes to the JUMBO
            // tables under the key tap5.
            params["var3"] = tipAmount
            params["var4"] = paymentCategory
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            trackCartEvents(trackingDataList, "tap5", params, TrackingDestination.JUMBO)
        }
    }

    // A tap on a tip pill (or on applying a custom tip); the amount sent goes as var3
    fun logTipEvent(zTipPillViewData: com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData?, apiName: String?) {
        val params = LinkedHashMap<String, String>()
        // Nothing is sent when zTipPillViewData is null; a null apiName only leaves var3 out.
        apiName?.let { params["var3"] = it }
        zTipPillViewData?.let { ListUtils.trackTrackingData(AnalyticsTracker, it, "tap", params) }
    }

    // A tap on the tip reset button
    fun logTipEvent(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData) {
        ListUtils.trackTrackingData(AnalyticsTracker, buttonData, "tap")
    }

    // A payment the cart saw succeed (after its status poll)
    fun trackPaymentSuccess(
            trackingDataList: List<TrackingData>?,
            paymentCategory: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) = trackCartPayment(trackingDataList, "pay_success", paymentCategory, tipAmount, inputAmount, finalAmount, sdkVersion, onlineCart)

    // The cart page as seen, with the chosen payment method and the amounts
    fun trackCartImpression(
            trackingDataList: List<TrackingData>?,
            paymentCategory: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) = trackCartPayment(trackingDataList, "impression", paymentCategory, tipAmount, inputAmount, finalAmount, sdkVersion, onlineCart)

    /**
     * Shared body of trackPaymentSuccess and trackCartImpression. They differ only in the event
     * key, so both send the same set of keys: var3, var4, var6, var7 and var10, plus var8, var9
     * and var15.
     */
    private fun trackCartPayment(
            trackingDataList: List<TrackingData>?, event: String,
            paymentCategory: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var3"] = tipAmount
            params["var4"] = paymentCategory
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            trackCartEvents(trackingDataList, event, params, TrackingDestination.JUMBO)
        }
    }

    // The cart page as seen, with the amounts entered so far
    fun trackCartEvent(
            trackingDataList: List<TrackingData>?,
            inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) {
        // Uses the key impression, like trackCartImpression, but without var3 and var4. An entry
        // with an impression payload is therefore sent by both methods, with different keys.
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            trackCartEvents(trackingDataList, "impression", params, TrackingDestination.JUMBO)
        }
    }

    // To track Succes of Cart Payment
    fun trackCartPaySuccess(
            trackingDataProvider: TrackingProvider?,
            orderId: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, currentPromoCode: String?, currentPromoCodeState: String?, onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var3"] = tipAmount
            params["var4"] = orderId
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            val additionalParams = LinkedHashMap<String, String>()
            additionalParams["var5"] = finalAmount
            additionalParams["var6"] = inputAmount
            // For an offline cart, var7 and var8 of the second map are set to empty strings; an
            // online cart omits them.
            if (!onlineCart) {
                additionalParams["var7"] = ""
                additionalParams["var8"] = ""
            }
            additionalParams["var10"] = if (!onlineCart) "0" else "1"
            trackingDataProvider?.let {
                ListUtils.trackTrackingData(AnalyticsTracker, it, "pay_success", params, additionalParams)
            }
        }
    }

    // To track Failure of Cart Payment
    fun trackCartPayFailure(
            trackingDataProvider: TrackingProvider?,
            orderId: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, currentPromoCode: String?, currentPromoCodeState: String?, onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var3"] = tipAmount
            params["var4"] = orderId
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            // Same two maps as trackCartPaySuccess, sent under the key pay_failure instead of
            // pay_success.
            val additionalParams = LinkedHashMap<String, String>()
            additionalParams["var5"] = finalAmount
            additionalParams["var6"] = inputAmount
            if (!onlineCart) {
                additionalParams["var7"] = ""
                additionalParams["var8"] = ""
            }
            additionalParams["var10"] = if (!onlineCart) "0" else "1"
            trackingDataProvider?.let {
                ListUtils.trackTrackingData(AnalyticsTracker, it, "pay_failure", params, additionalParams)
            }
        }
    }

    // To track Back btn in Cart Page
    fun trackCartBackPressed(
            trackingDataList: List<TrackingData>?,
            inputAmount: String,
            finalAmount: String,
            sdkVersion: String,
            onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            // The key tap1 selects each entry's back-press payload.
            trackCartEvents(trackingDataList, "tap1", params, TrackingDestination.JUMBO)
        }
    }

    // The older (V2) pay-bill cart: the status poll of its payment ended (wall time in ms, retries, status)
    fun trackCartPollingFinished(
            trackingDataList: List<TrackingData>?,
            orderId: String, tipAmount: String, inputAmount: String, finalAmount: String, onlineCart: Boolean,
            pollTime: Long, retryCount: Int, status: String, sdkVersion: String
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var3"] = tipAmount
            params["var4"] = orderId
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            // pollTime, retryCount and status are sent as var11, var12 and var13.
            params["var11"] = pollTime.toString()
            params["var12"] = retryCount.toString()
            params["var13"] = status
            addCommonParams(params, sdkVersion)
            trackCartEvents(trackingDataList, "polling_finished", params, TrackingDestination.JUMBO)
        }
    }

    // To track change of Payment Method in Cart
    fun trackCartChangedPaymentMethod(
            trackingDataList: List<TrackingData>?,
            newPaymentMethod: String, tipAmount: String, inputAmount: String, finalAmount: String, sdkVersion: String, onlineCart: Boolean
    ) {
        executeAsync {
            val params = LinkedHashMap<String, String>()
            params["var3"] = tipAmount
            // The new method takes var4, the key other cart events use for the payment category;
            // the event key is tap6.
            params["var4"] = newPaymentMethod
            params["var6"] = inputAmount
            params["var7"] = finalAmount
            params["var10"] = onlineCart.toFlag()
            addCommonParams(params, sdkVersion)
            trackCartEvents(trackingDataList, "tap6", params, TrackingDestination.JUMBO)
        }
    }

    /**
     * true gives "1" and false gives "0", the same values written inline elsewhere as var10.
     */
    // Status page: a tap whose tracking carries no extra params
    fun clickEventWithNoCustomData(trackingDataProvider: TrackingProvider?) = trackStatus(trackingDataProvider, "tap")

    // Status page: the payment succeeded
    fun paySuccess(trackingDataProvider: TrackingProvider?) = trackStatus(trackingDataProvider, "pay_success")

    // Status page: the payment failed
    fun failureState(trackingDataProvider: TrackingProvider?) = trackStatus(trackingDataProvider, "pay_failure")

    // Status page: polling stopped with a final (not pending) status
    fun pollingFinished(trackingDataProvider: TrackingProvider?) = trackStatus(trackingDataProvider, "polling_finished")

    /**
     * Sent synchronously with no extra params; a null provider sends nothing.
     */
    private fun trackStatus(trackingDataProvider: TrackingProvider?, event: String) {
        trackingDataProvider?.let { ListUtils.trackTrackingData(AnalyticsTracker, it, event) }
    }

    private fun Boolean.toFlag() = if (this) "1" else "0"
}
