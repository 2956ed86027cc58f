/*
 * Builds analytics events for the order-tracking page and its map. Most go through the companion's
 * sendEvent, which fills AnalyticsEvent's numbered var slots in a fixed order and passes the event
 * to AnalyticsTracker.track. Several calls also send a CleverTap event, built by CartAnalytics
 * from a property map. trackPing instead posts an EventData2 carrying a device and network
 * snapshot on the event tracker's handler. Event names split pickup from delivery through a PU or
 * O2 prefix. Most tracking methods are open for subclasses, and a nullable companion field holds a
 * shared instance.
 */
package app.crystal.tracking2

import android.os.Build
import app.actions.api.CartAnalytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.EventData2
import app.analytics.PingRunnable
import app.http.utils.NetworkUtils
import app.http.GsonHelper as BaseGsonParser
import app.analytics2.EventTracker
import app.utils.toNonNullString
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.tracking.data.RiderTrackingData
import java.util.HashMap

open class CrystalTracker {

    /**
     * Maps a nullable flag to running or expired, with null becoming an empty string; it fills
     * status slots for the pro and timer events.
     */
    fun Boolean?.toStatusText(): String = when (this) {
        true -> "running"
        false -> "expired"
        null -> ""
    }

    // region Crystal Page
    open fun trackPageViewed(
        tabID: String,
        orderId: Int?,
        orderStatus: String?,
        isPickUpOrder: Boolean
    ) {
        // Through the member sendEvent, tabID fills var1, orderId var2 and the status var3. A null
        // orderId is sent as the text null, because toString on a null Int gives that.
        sendEvent(
            if (isPickUpOrder) {
                "PUCrystalPageViewed"
            } else {
                "O2CrystalPageViewed"
            },
            tabID,
            orderId.toString(),
            orderStatus ?: ""
        )

        // The CleverTap copy puts orderId under Restaurant_ID, and a null id or status becomes an
        // empty string.
        sendCleverTapEvent(
            "Crystal_Page_Viewed", hashMapOf(
                "Order_Status" to (orderStatus ?: ""),
                "TAB_ID" to tabID,
                "Restaurant_ID" to (orderId ?: ""),
                "Page" to "Crystal"
            )
        )
    }
    // end region

    // region Map
    open fun trackMapCurrentLocationTapped(
        isPickUpOrder: Boolean,
        tabID: String,
        resId: Int?,
        orderStatus: String?,
        eventSource: String?,
        padding: String?
    ) {
        // eventSource and padding fill var4 and var5, after the three usual slots.
        sendEvent(
            if (isPickUpOrder) {
                "PUCrystalMapCurrentLocationTapped"
            } else {
                "O2CrystalMapCurrentLocationTapped"
            },
            tabID,
            resId.toString(),
            orderStatus ?: "",
            eventSource,
            padding
        )
    }

    open fun trackMapMoved(isPickUpOrder: Boolean, tabID: String, resId: Int?, orderStatus: String?) {
        sendEvent(
            if (isPickUpOrder) {
                "PUCrystalMapMoved"
            } else {
                "O2CrystalMapMoved"
            },
            tabID,
            resId.toString(),
            orderStatus ?: ""
        )
    }

    open fun trackRiderTracking(
        tabID: String,
        orderStatus: String,
        lat: Double,
        lng: Double,
        polyline: String,
        infoText: String,
        verified: Boolean
    ) {
        // Here var2 carries a fixed source label instead of a restaurant id. var3 carries Gson
        // JSON of the rider's status, coordinates (as strings), polyline, info text and verified
        // flag.
        sendEvent(
            "riderTracking",
            tabID,
            "ZOMATO_ANDROID_ORDER_DETAILS",
            BaseGsonParser.getGson().toJson(
                RiderTrackingData(
                    orderStatus,
                    lat.toString(),
                    lng.toString(),
                    polyline,
                    infoText,
                    verified
                )
            )
        )
    }

    open fun trackRiderTrackingJson(tabID: String, json: String) {
        // Uses the same event name as trackRiderTracking, but with a different source label in
        // var2, and the ready-made JSON passes through unchanged.
        sendEvent(
            "riderTracking",
            tabID,
            "ZOMATO_ANDROID_MQTT",
            json
        )
    }

    open fun trackRestaurantCallTapped(
        orderStatus: String?,
        tabID: String,
        orderId: Int?,
        isDelayed: Boolean,
        calledTo: String,
        isPickUpOrder: Boolean
    ) {
        // The delay goes in var3 as 1 or 0, ahead of the order status in var4, so this event's
        // slot order differs from the page-view event.
        sendEvent(
            if (isPickUpOrder) {
                "PUCrystalCallButtonTapped"
            } else {
                "O2CrystalCallButtonTapped"
            },
            tabID,
            orderId.toString(),
            if (isDelayed) "1" else "0",
            orderStatus ?: "",
            calledTo
        )

        sendCleverTapEvent(
            "Crystal_Restaurant_Call_Tapped", hashMapOf(
                "Restaurant_ID" to (orderId ?: ""),
                "Order_Status" to (orderStatus ?: ""),
                "Page" to "Crystal"
            )
        )
    }

    open fun trackChatTapped(
        orderStatus: String?,
        tabID: String,
        orderId: Int?,
        isDelayed: Boolean,
        isPickUpOrder: Boolean
    ) {
        // Uses the same slot layout as the call event, minus the called party.
        sendEvent(
            if (isPickUpOrder) {
                "PUCrystalChatButtonTapped"
            } else {
                "O2CrystalChatButtonTapped"
            },
            tabID,
            orderId.toString(),
            if (isDelayed) "1" else "0",
            orderStatus ?: ""
        )
    }
    // end region

    // region Pro
    open fun trackGoldBuy(
        tabId: String,
        resId: Int,
        status: String,
        trackEventSuffix: String?,
        isDelayed: Boolean,
        eligibleForProPlus: Boolean?,
        goldTimeSpentOnPopup: String?
    ) {
        // Only the success suffix changes the event name; any other suffix, null included, sends
        // the buy-tap event. With eight arguments, this call binds to the companion's sendEvent,
        // so the pro-plus status fills var6 and the popup time fills slot 7.
        sendEvent(
            when (trackEventSuffix) {
                "success" -> "O2CrystalGoldResExplore"
                "failed" -> trackEventSuffix.let { "O2CrystalGoldBuyTapped" }
                "failed_transaction" -> trackEventSuffix.let { "O2CrystalGoldBuyTapped" }
                "waiting" -> trackEventSuffix.let { "O2CrystalGoldBuyTapped" }
                else -> "O2CrystalGoldBuyTapped"
            },
            tabId,
            resId.toString(),
            status,
            if (isDelayed) "1" else "0",
            eligibleForProPlus.toStatusText(),
            goldTimeSpentOnPopup.toNonNullString()
        )
    }

    open fun trackGoldSnippetViewed(
        tabId: String,
        resId: Int,
        status: String,
        isDelayed: Boolean,
        eligibleForProPlus: Boolean?
    ) {
        sendEvent(
            "O2CrystalGoldSnippetViewed",
            tabId,
            resId.toString(),
            status,
            if (isDelayed) "1" else "0",
            eligibleForProPlus.toStatusText()
        )
    }
    // end region

    // region checkout
    open fun trackPayOnlineImpression(tabId: String, resId: Int, status: String, amount: String) {
        sendEvent(
            "O2CrystalPayOnlineImpression",
            tabId,
            resId.toString(),
            status,
            amount
        )
    }
    // end region

    fun trackPing(
        pingId: String,
        latitude: Double?,
        longitude: Double?,
        pingStatus: String,
        extraInfo: String? = null
    ) {
        // A ping skips AnalyticsEvent entirely. It attaches the device maker and model, the SDK
        // level, and the network type and name read from the SDK's context, and a null extraInfo
        // is sent as an empty string.
        val context = OrderSDK.getInstance().context
        val builder = EventData2.Builder()
        builder.pingId = pingId
        builder.latitude = latitude
        builder.longitude = longitude
        builder.pingStatus = pingStatus
        builder.extraInfo = extraInfo ?: ""
        builder.source = "consumer_app"
        builder.deviceName = Build.MANUFACTURER + " " + Build.MODEL
        builder.osVersion = Build.VERSION.SDK_INT.toString()
        builder.networkType = NetworkUtils.getNetworkTypeName(context)
        builder.networkName = NetworkUtils.getNetworkName(context)
        // Posted without delay on the tracker's handler
        AnalyticsTracker.eventTracker.handler.postDelayed(PingRunnable(builder.build()), 0L)
    }

    /**
     * Sent to CleverTap only; a null resId becomes an empty string.
     */
    open fun trackDriverRating(orderStatus: String?, tabID: String, resId: Int?, driverRating: Int) {
        sendCleverTapEvent(
            "Crystal_Driver_Rating_Tapped", hashMapOf(
                "Order_Status" to (orderStatus ?: ""),
                "TAB_ID" to tabID,
                "Restaurant_ID" to (resId ?: ""),
                "Driver_Rating" to driverRating,
                "Page" to "Crystal"
            )
        )
    }

    open fun trackFoodRating(
        orderStatus: String?,
        tabID: String,
        resId: Int?,
        dishId: Int?,
        foodRating: Int
    ) {
        // A null dishId is sent as 0, while a null resId becomes an empty string.
        sendCleverTapEvent(
            "Crystal_Food_Rating_Tapped", hashMapOf(
                "Order_Status" to (orderStatus ?: ""),
                "TAB_ID" to tabID,
                "Restaurant_ID" to (resId ?: ""),
                "Dish_ID" to (dishId ?: 0),
                "Food_Rating" to foodRating,
                "Page" to "Crystal"
            )
        )
    }

    // region map state
    open fun trackReset(isPickUpOrder: Boolean, tabID: String, resId: Int?, orderStatus: String?) {
        sendEvent(
            if (isPickUpOrder) "PUCrystalMapResetTapped" else "O2CrystalMapResetTapped",
            tabID,
            resId.toString(),
            orderStatus ?: ""
        )
    }

    open fun trackLocationUpdate(
        isPickUpOrder: Boolean,
        tabID: String,
        resId: Int?,
        orderStatus: String?,
        latitude: String,
        longitude: String
    ) {
        // The coordinates arrive already as strings and fill var4 and var5.
        sendEvent(
            if (isPickUpOrder) "PUCrystalMapLocationUpdated" else "O2CrystalMapLocationUpdated",
            tabID,
            resId.toString(),
            orderStatus ?: "",
            latitude,
            longitude
        )
    }
    // end region

    open fun trackGoldSnippetClicked(
        tabId: String,
        resId: Int,
        status: String,
        state: String?,
        hasTimer: Boolean,
        isTimerActive: Boolean?,
        title: String
    ) {
        // With eight arguments, this call binds to the companion's sendEvent. state and title fill
        // var4 and var5, hasTimer fills var6 as 1 or 0, and the timer status fills slot 7.
        sendEvent(
            "O2CrystalGoldSnippetTapped",
            tabId,
            resId.toString(),
            status,
            state ?: "",
            title,
            if (hasTimer) "1" else "0",
            isTimerActive.toStatusText()
        )
    }

    companion object {
        /**
         * A shared tracker that is null until assigned; callers must handle null.
         */
        @JvmField
        var instance: CrystalTracker? = null

        /**
         * Each map entry becomes a property on the CleverTap event before EventTracker.instance
         * tracks it; an empty map sends the bare event.
         */
        private fun sendCleverTapEvent(event: String, eventProps: HashMap<String, Any>) {
            val tracker = EventTracker.instance
            val cleverTapEvent = CartAnalytics.buildCleverTapEvent(event)
            eventProps.forEach { (key, value) -> cleverTapEvent.addProperty(key, value) }
            tracker.track(cleverTapEvent)
        }

        /**
         * A call tapped on the order summary: its tab, order, restaurant, statuses, source and
         * page go out as one call-button event.
         */
        @JvmStatic
        fun trackRestaurantCallTapped(
            tabId: String?, orderId: String?, resId: String?, orderStatus: String?, deliveryStatus: String?,
            source: String?, page: String?, var8: String?, var6: String?
        ) {
            // orderId follows the order status in var4 and the page fills var5, while
            // deliveryStatus fills var6. A null source falls back to var8 for slot 7, and var6
            // lands in slot 8.
            sendEvent("O2CrystalCallButtonTapped", tabId, resId, orderStatus, orderId, page, deliveryStatus, source ?: var8, var6)
        }

        fun sendEvent(
            event: String,
            tabId: String? = "",
            resId: String? = "",
            orderState: String? = "",
            var4: String? = "",
            title: String? = "",
            var7: String? = "",
            var8: String? = "",
            var6: String? = ""
        ) {
            // Omitted arguments default to empty strings, but explicit nulls reach the builder as
            // null.
            val builder = AnalyticsEvent.builder()
            builder.eventName = event
            builder.var1 = tabId
            builder.var2 = resId
            builder.var3 = orderState
            builder.var4 = var4
            builder.var5 = title
            // The parameter names do not match the slots: var7 fills var6, var8 goes to slot 7 and
            // var6 goes to slot 8.
            builder.var6 = var7
            builder.setVar(7, var8)
            builder.setVar(8, var6)
            AnalyticsTracker.track(builder.build(), "")
        }

        /** A named event whose properties go out as they are, for events with no fixed var slots. */
        fun trackEvent(event: String, eventProps: HashMap<String, Any>) = sendCleverTapEvent(event, eventProps)
    }


    /**
     * A named tracking event with up to six values, in the event's first six slots (param1 is
     * var1 ... param6 is var6); missing values go out empty.
     */
    fun sendEvent(
        eventName: String,
        param1: String? = "",
        param2: String? = "",
        param3: String? = "",
        param4: String? = "",
        param5: String? = "",
        param6: String? = ""
    ) {
        // Forwards by name, so param6 reaches the companion's var7 parameter and lands in the var6
        // slot, and slots 7 and 8 stay empty. Calls in this class with more than six values skip
        // this method and bind to the companion version.
        Companion.sendEvent(
            event = eventName, tabId = param1, resId = param2, orderState = param3, var4 = param4, title = param5,
            var7 = param6
        )
    }
}
