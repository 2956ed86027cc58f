/*
 * Builds autosuggest analytics events as JSONObjects and logs them. A clear event is assembled in
 * a fixed order: common location and app fields, search identifiers, the action, optional app
 * metadata, and finally keys copied from the matching tracking payload. Because put replaces
 * existing keys, later steps override earlier ones. Failures while parsing the payload or
 * additional properties, or while copying payload values, are caught and either ignored or logged
 * rather than passed to the caller.
 */
package app.search.autosuggest.tracking

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.uitracking.TrackingData
import app.location.LocationCacheManager
import app.analytics.AnalyticsTracker
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

object AutoSuggestTracker {

    fun attachTrackingData(tracking: JSONObject, tario2Data: List<TrackingData>?) {
        // Null or empty tracking lists add nothing.
        if (tario2Data.isNullOrEmpty()) {
            return
        }
        var data: String? = null
        // Only the first entry whose table name matches the event name, ignoring case, supplies
        // the payload.
        for (trackingData in tario2Data) {
            if (trackingData.tableName.equals("zautosuggestion_events_log", ignoreCase = true)) {
                data = trackingData.commonPayload
                break
            }
        }
        if (data != null) {
            var metaData: HashMap<String, Any>? = null
            try {
                // Malformed or non-object JSON leaves metaData null, so nothing is attached.
                metaData = Gson().fromJson<Any>(data, MapTypeToken().type) as HashMap<String, Any>?
            } catch (ignore: Throwable) {
            }
            if (metaData != null && !metaData.isEmpty()) {
                for ((key, value) in metaData) {
                    try {
                        // Nested maps produced by Gson are wrapped as JSONObject. Other values,
                        // such as strings or numbers, are put directly and replace any existing
                        // key of the same name. A key that fails is logged, and the remaining keys
                        // still go in.
                        val json = if (value is Map<*, *>) JSONObject(value) else value
                        if (json != null) {
                            tracking.put(key, json)
                        }
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                }
            }
        }
    }

    fun addCommonFields(tracking: JSONObject) {
        val cityId = LocationCacheManager.entityId.toString()
        tracking.put("location_type", LocationCacheManager.entityType)
        tracking.put("location_id", cityId)
        tracking.put("app_type", "zomato_android_v2")
        // entity_id, entity_type and page_type are sent as empty strings
        tracking.put("entity_id", "")
        tracking.put("entity_type", "")
        tracking.put("page_type", "")

    }

    /**
     * Returns null when both inputs are empty. For example, prevSearchId "s1" with
     * additionalProperties {"x":1,"prev_search_id":"s2"} gives {"prev_search_id":"s2","x":1},
     * because copied keys overwrite. Malformed properties are logged and leave only the
     * prev_search_id entry, or an empty object if there was none.
     */
    fun buildAdditionalParams(prevSearchId: String?, additionalProperties: String?): JSONObject? {
        var result: JSONObject? = null
        if (!(prevSearchId.isNullOrEmpty())) {
            result = JSONObject()
            result.put("prev_search_id", prevSearchId)
        }
        if (!additionalProperties.isNullOrEmpty()) {
            if (result == null) {
                result = JSONObject()
            }
            try {
                val additionalTrackingParamsJson = JSONObject(additionalProperties)
                val i = additionalTrackingParamsJson.keys()
                while (i.hasNext()) {
                    val key = i.next()
                    result.put(key, additionalTrackingParamsJson.get(key))
                }
            } catch (ignore: JSONException) {
                ZCrashLogger.logException(ignore)
            }
        }

        return result
    }
    fun trackClearAction(searchId: String?, keyword: String?, prevSearceId: String?, tario2Data: List<TrackingData>?) {
        val tracking = JSONObject()
        addCommonFields(tracking)
        // A null searchId or keyword leaves that key out rather than writing null.
        searchId?.let {
            tracking.put("search_id", it)
        }

        keyword?.let {
            tracking.put("keyword", it)
        }
        tracking.put("action", "clear")
        // No additional properties are passed, so app_metadata appears only when prevSearceId is
        // non-empty, and then it holds just prev_search_id.
        buildAdditionalParams(prevSearceId, null)?.let {
            tracking.put("app_metadata", it)
        }
        // Payload keys are copied last, so they can overwrite search_id, action or any common
        // field set above.
        attachTrackingData(tracking, tario2Data)

        // The event name matches the table name that attachTrackingData looks for.
        AnalyticsTracker.logEvent("zautosuggestion_events_log", tracking)
    }



}
