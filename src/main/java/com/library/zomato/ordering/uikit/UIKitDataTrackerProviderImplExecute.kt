/*
 * Sends UI items' tracking payloads to one destination, chosen by flags: CleverTap first, else
 * AppsFlyer, else a named event table. For each item with event names, the payload for the given
 * type is picked and, if non-empty, added to a fresh properties map. The item's common payload
 * goes in first, then the type payload, then that destination's app-side extras. For CleverTap and
 * AppsFlyer the map's "ename" entry names the event and is removed before sending; table events
 * are routed by the item's tableName instead.
 */
package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.uitracking.TrackingData
import app.actions.api.CartAnalytics
import app.analytics.core.Analytics
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import app.analytics2.EventTracker
import app.tracking.analytics.AnalyticsTracker
import app.ui.json.helper.JsonHelpers.JsonHelperImpl

fun executeTracking(trackingDataList: List<TrackingData>?, type: String, isClevertap: Boolean, isAppsFlyer: Boolean, appSideHashMap: Map<String, Any?>?, appSideHashMapForCleverTap: Map<String, Any?>?, appSideHashMapForAppsFlyer: Map<String, Any?>?) {
    // The tracker instance is only used to convert maps for the "jevent" table.
    AnalyticsTracker.instance.let { jEventHelper ->
        trackingDataList?.forEach {

            it.eventNames?.run {
                // Only "served", "impression" and "tap" map to fixed payload fields; any other
                // type is looked up through getPayload.
                val data = when (type) {
                    "served" -> this.servePayload
                    "impression" -> this.impressionPayload
                    "tap" -> this.tapPayload
                    else -> this.getPayload(type)
                }
                // An item with a null or empty payload for this type sends nothing to any
                // destination.
                if (data.isNullOrEmpty().not()) {
                    // When both flags are true, only CleverTap is sent to, because this branch is
                    // checked first.
                    if (isClevertap) {
                        // A missing common payload is treated as an empty string, so only the type
                        // payload and the extras fill the map.
                        val commonPayload = it.commonPayload ?: ""
                        val propertiesMap = HashMap<String, Any>()
                        JsonHelperImpl.addJsonEntries(propertiesMap, commonPayload)
                        JsonHelperImpl.addJsonEntries(propertiesMap, data)
                        JsonHelperImpl.putAllSafe(propertiesMap, appSideHashMapForCleverTap)

                        // An absent or non-String "ename" skips this item entirely, though the map
                        // was already built.
                        val eventName = propertiesMap["ename"] as? String
                        if (eventName != null) {
                            val ctEvent = CartAnalytics.buildCleverTapEvent(eventName)
                            // The name is removed after the event is created, so it is not sent
                            // again as a property.
                            propertiesMap.remove("ename")
                            ctEvent.addProperties(propertiesMap)
                            EventTracker.track(ctEvent)
                        }

                    } else if (isAppsFlyer) {
                        val commonPayload = it.commonPayload ?: ""
                        val propertiesMap = HashMap<String, Any>()
                        JsonHelperImpl.addJsonEntries(propertiesMap, commonPayload)
                        JsonHelperImpl.addJsonEntries(propertiesMap, data)
                        JsonHelperImpl.putAllSafe(propertiesMap, appSideHashMapForAppsFlyer)

                        val eventName = propertiesMap["ename"] as? String
                        if (eventName != null) {
                            propertiesMap.remove("ename")
                            val analyticsManager = AnalyticsManager.getInstance()
                            val builder = AnalyticEvent.newBuilder()
                            builder.appsflyer = true
                            builder.eventName = eventName
                            builder.eventData = propertiesMap
                            val newEvent = builder.build()
                            // A null bridge drops the event without any error.
                            analyticsManager.bridge?.dispatch(newEvent)
                        }
                    } else {
                        // In the table branch, an item without a table name is skipped even if it
                        // has a payload.
                        if (it.tableName != null && it.tableName.isNullOrEmpty().not()) {
                            val commonPayload = it.commonPayload ?: ""
                            val propertiesMap = HashMap<String, Any>()
                            JsonHelperImpl.addJsonEntries(propertiesMap, commonPayload)
                            JsonHelperImpl.addJsonEntries(propertiesMap, data)
                            JsonHelperImpl.putAllSafe(propertiesMap, appSideHashMap)

                            // Only "jevent" goes through the tracker's conversion; every other
                            // name is passed as the table with the raw map.
                            when (it.tableName) {
                                "jevent" -> {
                                    Analytics.trackJEvent(jEventHelper.toJEvent(propertiesMap), "")
                                }
                                else -> {
                                    Analytics.trackTableEvent(it.tableName, propertiesMap)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
