/*
 * Implements TrackingHandler by sending a tracking provider's three lists (general, CleverTap,
 * AppsFlyer) to their matching sinks. trackBatch, trackEvent, trackPayload, trackDetailed,
 * trackButtonEvent and the companion's sendAnalyticsEvent all go through trackAll. trackAll fires
 * one background coroutine per non-null list via launchTracking and executeTracking. trackHeaders
 * works differently: on the caller's thread it builds each entry's key/value map with buildParams,
 * then dispatches it itself. jevent tables go through toJEvent, other tables through
 * Analytics.trackTableEvent, CleverTap through EventTracker, and AppsFlyer through the
 * AnalyticsManager bridge. The class holds no mutable state, and the companion exposes one shared
 * instance.
 */
package app.tracking.analytics

import app.actions.api.CartAnalytics
import app.analytics.core.Analytics
import app.analytics.AnalyticsEvent
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import app.analytics2.EventTracker
import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.json.helper.JsonHelpers
import app.http.utils.NetworkUtils
import com.zomato.commons.common.CleverTapEvent
import com.library.zomato.ordering.uikit.executeTracking
import com.zomato.ui.atomiclib.uitracking.TrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Sends tracking payloads to the jevent, CleverTap and AppsFlyer trackers.
class AnalyticsTracker : TrackingHandler, JsonHelpers {
    /**
     * Returns at once; the send happens later on the IO dispatcher in GlobalScope, so it is tied
     * to no screen lifecycle. A null trackingType is passed on as an empty string.
     */
    private fun launchTracking(
        tracking: List<TrackingData>?,
        trackingType: String?,
        isCleverTapData: Boolean = false,
        isAppsFlyerData: Boolean = false,
        data: Map<String, Any?>? = null,
        cleverTapData: Map<String, Any?>? = null,
        appsFlyerData: Map<String, Any?>? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            executeTracking(
                tracking,
                trackingType.orEmpty(),
                isCleverTapData,
                isAppsFlyerData,
                data,
                cleverTapData,
                appsFlyerData
            )
        }
    }

    /**
     * A batch is always sent with the "served" type and no extra data.
     */
    override fun trackBatch(tracking: List<TrackingData>) {
        launchTracking(tracking, "served")
    }

    /**
     * Only general data is added here; the CleverTap and AppsFlyer lists are still sent, but with
     * null extra maps.
     */
    override fun trackEvent(tracking: TrackingProvider, trackingType: String, extraData: Map<String, Any?>) {
        trackAll(tracking, trackingType, extraData, null, null)
    }

    override fun trackPayload(tracking: TrackingProvider, payload: Map<String, Any?>?, cleverTapData: Map<String, Any?>?, appsFlyerData: Map<String, Any?>?) {
        trackAll(tracking, "tap", payload, cleverTapData, appsFlyerData)
    }

    override fun trackDetailed(tracking: TrackingProvider, data: Map<String, Any?>?, cleverTapData: Map<String, Any?>?, appsFlyerData: Map<String, Any?>?) {
        trackAll(tracking, "impression", data, cleverTapData, appsFlyerData)
    }

    /**
     * A null provider sends nothing. Each non-null list gets its own coroutine and only its
     * matching extra map: data for the general list, cleverTapData for CleverTap, appsFlyerData
     * for AppsFlyer. The three coroutines run on the IO dispatcher with no ordering between them.
     */
    fun trackAll(tracking: TrackingProvider?, trackingType: String?, data: Map<String, Any?>?, cleverTapData: Map<String, Any?>?, appsFlyerData: Map<String, Any?>?) {
        tracking?.let {
            val listTrackingData = it.trackingDataList
            val cleverTapTrackingDataList = it.cleverTapTrackingDataList
            val appsFlyerTrackingDataList = it.appsFlyerTrackingDataList

            listTrackingData?.let { dataList ->
                launchTracking(dataList, trackingType, data = data)
            }
            cleverTapTrackingDataList?.let { cleverTapTrackingDataList ->
                launchTracking(cleverTapTrackingDataList, trackingType, isCleverTapData = true, cleverTapData = cleverTapData)
            }
            appsFlyerTrackingDataList?.let { appsFlyerTrackingDataList ->
                launchTracking(appsFlyerTrackingDataList, trackingType, isAppsFlyerData = true, appsFlyerData = appsFlyerData)
            }
        }
    }


    /**
     * Sends synchronously, with no coroutine. Each list uses its own extra params, and trigger
     * selects which payload of each entry's event names is used.
     */
    override fun trackHeaders(
        trackingDataProvider: TrackingProvider,
        trigger: String,
        additionalParams: Map<String, String?>?,
        additionCleverTapParams: Map<String, String?>?,
        additionalAppsFlyerParams: Map<String, String?>?
    ) {

        // buildParams returns null when an entry has no non-blank payload for trigger, so such
        // entries are skipped silently.
        trackingDataProvider.trackingDataList?.let { list ->
            list.forEach { trackingData ->
                val hashMap = buildParams(trackingData, trigger, additionalParams)
                hashMap?.let {
                    val tableName = trackingData.tableName
                    // An entry whose table name is null or blank is skipped; return@forEach moves
                    // on to the next entry.
                    if (tableName.isNullOrBlank()) {
                        return@forEach
                    }

                    if (trackingData.tableName == "jevent") {
                        // The map is converted field by field through toJEvent; the second
                        // argument is always an empty string.
                        Analytics.trackJEvent(toJEvent(hashMap), "")
                    } else {
                        Analytics.trackTableEvent(trackingData.tableName, hashMap)
                    }
                }

            }
        }

        trackingDataProvider.cleverTapTrackingDataList?.let { list ->
            list.forEach { trackingData ->
                val hashMap = buildParams(trackingData, trigger, additionCleverTapParams)
                hashMap?.let {
                    // The event name comes from the "ename" key; an entry with no String "ename"
                    // sends nothing.
                    val eventName = it["ename"] as? String

                    eventName?.let {
                        val event: CleverTapEvent = CartAnalytics.buildCleverTapEvent(eventName)
                        // "ename" is removed before the remaining keys become event properties, so
                        // the name is not sent twice.
                        hashMap.remove("ename")
                        event.addProperties(hashMap)
                        EventTracker.instance.sendEvent(event)
                    }
                }
            }
        }

        trackingDataProvider.appsFlyerTrackingDataList?.let { list ->
            list.forEach { trackingData ->
                val hashMap = buildParams(trackingData, trigger, additionalAppsFlyerParams)
                hashMap?.let {
                    // Follows the same "ename" rule as CleverTap; if the AnalyticsManager bridge
                    // is null, the built event is dropped.
                    val eventName = it["ename"] as? String
                    eventName?.let {
                        hashMap.remove("ename")
                        val eventdata = AnalyticEvent.newBuilder().apply {
                            this.appsflyer = true
                            this.eventName = eventName
                            eventData = hashMap
                        }.build()
                        AnalyticsManager.getInstance().bridge?.dispatch(eventdata)
                    }
                }
            }
        }

    }

    /**
     * Adds the common payload first, then the type-specific payload, then data, in that order. It
     * returns null when trackingType is null, when eventNames is null, or when the payload for
     * that type is null or blank. For example, with "tap" and no tap payload the result is null,
     * and callers send nothing.
     */
    fun buildParams(trackingData: TrackingData, trackingType: String?, data: Map<String, *>?): HashMap<String, Any>? {
        val hashMap = HashMap<String, Any>()
        // The elvis return ends the method with null before any lookup when trackingType is null.
        val payload = trackingData.eventNames?.getPayload(trackingType ?: return null)
        if (payload.isNullOrBlank()) {
            return null
        }

        JsonHelpers.addJsonWithBigDecimal(hashMap, trackingData.commonPayload)
        JsonHelpers.addJsonWithBigDecimal(hashMap, payload)
        JsonHelpers.putAllSafe(hashMap, data)
        return hashMap
    }

    /**
     * Tracking counts as enabled only while NetworkUtils reports a connection.
     */
    override fun isTrackingEnabled(): Boolean? = NetworkUtils.isNetworkConnected()


    /**
     * Copies "ename" and var1 to var21 into an AnalyticsEvent as strings; an Int 5 becomes "5".
     * Missing or null keys leave the field unset, and other keys are ignored.
     */
    fun toJEvent(hashMap: Map<String, Any?>): AnalyticsEvent {
        val builder = AnalyticsEvent.builder()
        builder.eventName= hashMap["ename"]?.toString()
        hashMap["var1"]?.let {
            builder.var1 = it.toString()
        }
        hashMap["var2"]?.let {
            builder.var2 = it.toString()
        }
        hashMap["var3"]?.let {
            builder.var3 = it.toString()
        }
        hashMap["var4"]?.let {
            builder.var4 = it.toString()
        }
        hashMap["var5"]?.let {
            builder.var5 = it.toString()
        }
        hashMap["var6"]?.let {
            builder.var6 = it.toString()
        }
        // var7 to var21 are set by index through setVar, not through named properties.
        hashMap["var7"]?.let {
            builder.setVar(7, it.toString())
        }
        hashMap["var8"]?.let {
            builder.setVar(8, it.toString())
        }
        hashMap["var9"]?.let {
            builder.setVar(9, it.toString())
        }
        hashMap["var10"]?.let {
            builder.setVar(10, it.toString())
        }
        hashMap["var11"]?.let {
            builder.setVar(11, it.toString())
        }
        hashMap["var12"]?.let {
            builder.setVar(12, it.toString())
        }
        hashMap["var13"]?.let {
            builder.setVar(13, it.toString())
        }
        hashMap["var14"]?.let {
            builder.setVar(14, it.toString())
        }
        hashMap["var15"]?.let {
            builder.setVar(15, it.toString())
        }
        hashMap["var16"]?.let {
            builder.setVar(16, it.toString())
        }

        hashMap["var17"]?.let {
            builder.setVar(17, it.toString())
        }
        hashMap["var18"]?.let {
            builder.setVar(18, it.toString())
        }
        hashMap["var19"]?.let {
            builder.setVar(19, it.toString())
        }
        hashMap["var20"]?.let {
            builder.setVar(20, it.toString())
        }
        hashMap["var21"]?.let {
            builder.setVar(21, it.toString())
        }
        return builder.build()
    }

    /** Sends a button's tracking of the given type (for example "tap"); a button without tracking sends nothing. */
    fun trackButtonEvent(data: Any?, trackingType: String) {
        (data as? TrackingProvider)?.let { trackAll(it, trackingType, null, null, null) }
    }

    companion object {
        @JvmField
        val instance = AnalyticsTracker()

        /** Sends the provider's tracking of one type (impression, page_dismiss, ...) with extra data. */
        @JvmStatic
        fun sendAnalyticsEvent(tracking: TrackingProvider?, trackingType: String, data: Map<String, Any?>? = null) =
            instance.trackAll(tracking, trackingType, data, null, null)
    }
}
