/*
 * Copies ten fields of the given EventData2 into a new JSONObject each time it runs, then logs
 * that object under the table name "rider_ping_tracking".
 */
package app.analytics

import org.json.JSONObject

/** Queues one rider ping on the analytics tracker (table "rider_ping_tracking"). */
class PingRunnable(private val event: EventData2) : Runnable {
    override fun run() {
        val payload = JSONObject()
        // In org.json, putting a null value removes the key, so a null field leaves that key out
        // of the payload.
        payload.put("ping_id", event.pingId)
        payload.put("latitude", event.latitude)
        payload.put("longitude", event.longitude)
        payload.put("ping_status", event.pingStatus)
        payload.put("extra_info", event.extraInfo)
        payload.put("source", event.source)
        payload.put("device_name", event.deviceName)
        payload.put("os_version", event.osVersion)
        payload.put("network_type", event.networkType)
        payload.put("network_name", event.networkName)
        AnalyticsTracker.logEvent("rider_ping_tracking", payload)
    }
}
