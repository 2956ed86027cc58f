package app.ordering.lib.core.common.postback

import org.json.JSONObject

/** Postback params travel as a JSON object string; this reads one into a map (empty when absent or unreadable). */
object PostbackParamsUtils {
    fun parseToMap(params: String?): Map<String, Any?> {
        if (params.isNullOrBlank()) return emptyMap()
        return try {
            val json = JSONObject(params)
            val map = LinkedHashMap<String, Any?>()
            for (key in json.keys()) map[key] = json.opt(key)
            map
        } catch (e: Exception) {
            emptyMap()
        }
    }
}
